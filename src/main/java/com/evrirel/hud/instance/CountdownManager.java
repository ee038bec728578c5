/*
 * Runs one 30-second countdown through a lazily created singleton and calls an OnCountdownCallback
 * when it ends. startCountdown posts a delayed runnable only when none is pending, and
 * stopCountdown removes it. removeCountdownCallback also drops the handler, after which start and
 * stop do nothing until refreshCountdown creates a new handler.
 */
package com.evrirel.hud.instance;

import android.os.Handler;

import com.evrirel.general.utils.Log;

public class CountdownManager {

    private static final String TAG = "CountdownManager";

    private static final int COUNT_DOWN_TIME = 30000;

    private static CountdownManager instance;

    private Handler handler;
    private Runnable countDownRunnable;

    /**
     * Set on a post and cleared only by stopCountdown or removeCountdownCallback, not when the
     * runnable fires, so after a countdown finishes startCountdown does nothing until one of those
     * two runs.
     */
    private boolean isCountDownStarted;

    public interface OnCountdownCallback {
        /**
         * Callback when countdown finished
         */
        void onFinish();
    }

    /**
     * Constructor
     */
    private CountdownManager() {
        // new Handler() binds to the calling thread's Looper, so the first getInstance call, and
        // any refreshCountdown that rebuilds it, must run on a thread that has one.
        handler = new Handler();
    }

    /**
     * Method to get instance of class
     *
     * @return instance of class
     */
    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    /**
     * Method to recreate handler after callback was removed
     */
    public void refreshCountdown() {
        if (handler == null) {
            Log.e(TAG, "Refresh count down");
            handler = new Handler();
            isCountDownStarted = false;
        }
    }

    /**
     * Method to start countdown
     *
     * @param callback callback
     */
    public void startCountdown(final OnCountdownCallback callback) {
        // A call while a countdown is pending is ignored, and the callback passed in that call is
        // never used.
        if (!isCountDownStarted && handler != null) {
            Log.e(TAG, "Start count down : 30s");
            isCountDownStarted = true;
            countDownRunnable = new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "Count down finish");
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            };
            // COUNT_DOWN_TIME is in milliseconds: 30000 ms is the 30 s shown in the log line.
            handler.postDelayed(countDownRunnable, COUNT_DOWN_TIME);
        }
    }

    /**
     * Method to cancel
     */
    public void stopCountdown() {
        if (isCountDownStarted && handler != null) {
            Log.e(TAG, "Stop count down");
            isCountDownStarted = false;
            try {
                handler.removeCallbacks(countDownRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method to remove callback
     */
    public void removeCountdownCallback() {
        if (handler != null) {
            Log.e(TAG, "Remove count down callback");
            try {
                handler.removeCallbacks(countDownRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler = null;
            isCountDownStarted = false;
        }
    }
}
