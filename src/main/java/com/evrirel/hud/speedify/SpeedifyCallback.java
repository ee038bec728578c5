package com.evrirel.hud.speedify;

/**
 * Speedify's callback response, read by Gson from {"state":6}; state as in SpeedifyManager.STATE_*.
 */
public class SpeedifyCallback {
    private int state;

    public int getState() {
        return state;
    }
}
