/*
 * Single callback telling the implementer whether a connection is up.
 */
package com.evrirel.hud.mvp.view;

public interface WazeView {
    public void onConnectionStatus(boolean isConnected);
}
