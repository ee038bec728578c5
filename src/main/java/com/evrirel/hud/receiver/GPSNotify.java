/*
 * Single no-argument callback, onGPSStateChanged, for listeners to implement.
 */
package com.evrirel.hud.receiver;

public interface GPSNotify {

    void onGPSStateChanged();

}
