package com.evrirel.hud.instance;

import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {

    private static TimerManager instance;
    private static Timer timer;
    private TimerTask timerTask;

    /**
     * Method to get instance of class
     * @return instance of class
     */
    public static TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        if (timer == null) {
            timer = new Timer();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private TimerManager() {

    }

    /**
     * Method to schedule timer
     * @param task timer task
     * @param delay delay
     * @param interval interval
     */
    public void schedule(TimerTask task, long delay, long interval) {
        // Only the latest task is kept; cancel cannot reach tasks scheduled earlier.
        timerTask = task;
        if (timer != null) {
            // Timer.schedule throws IllegalStateException if the task was already scheduled or
            // cancelled.
            timer.schedule(task, delay, interval);
        }
    }

    /**
     * Method to cancel timer
     */
    public void cancel() {
        if (timerTask != null) {
            if (!timerTask.cancel()) {
                timerTask.cancel();
            }
        }
    }

    public void destroy() {
        cancel();
        // The static Timer is not cancelled, so the next getInstance reuses it.
        instance = null;
    }

}
