/*
 * Single callback that receives a connection status as a boolean.
 */
package com.evrirel.hud.waze;

public interface WazeImpl {
    void onConnectionStatus(boolean isConnected);
}
