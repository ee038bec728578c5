package com.evrirel.hud.instance;

/**
 * Process-wide app state. status: 1 while the HUD is connected, 0 when not. state: 0 idle,
 * 1 background image upload, 2 firmware update, 3 HUD Wi-Fi changed or factory reset.
 */
public class AppState {

    private static AppState instance;

    private byte status;
    private byte state;

    /**
     * Method to get instance of class
     *
     * @return instance of class
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    private AppState() {

    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }
}
