/*
 * Intent action strings: three defined by the app, plus the platform Wi-Fi scan-result and
 * network-state actions.
 */
package com.evrirel.hud.prefs;

public class BroadcastFilter {
    public static final String ACTION_CONNECT_SUCCESS = "ACTION_CONNECT_SUCCESS";
    public static final String ACTION_CONNECT_FAILED = "ACTION_CONNECT_FAILED";
    /**
     * Broadcast action: notifies about a HUD firmware update.
     */
    public static final String ACTION_NOTIFY_UPDATE_FIRMWARE = "ACTION_NOTIFY_UPDATE_FIRMWARE";
    /**
     * These equal WifiManager's scan-results and network-state action values, so they match system
     * broadcasts.
     */
    public static final String ACTION_SCAN_RESULT_AVAILABLE = "android.net.wifi.SCAN_RESULTS";
    public static final String ACTION_WIFI_STATE_CHANGE = "android.net.wifi.STATE_CHANGE";
}
