/*
 * Reports whether mobile data and Wi-Fi are turned on, using system services fetched once in the
 * constructor.
 */
package com.evrirel.hud.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public class NetworkHelper {
    private ConnectivityManager cManager;
    private WifiManager wifiManager;

    public NetworkHelper(Context context) {
        this.cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Calls the hidden getMobileDataEnabled method by reflection. A null manager, a missing method
     * or denied access leave the answer false.
     */
    public boolean mobileDataEnabled() {
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            if (cManager != null) {
                Class cmClass = Class.forName(cManager.getClass().getName());
                // getDeclaredMethod searches only the runtime class itself, not its superclasses.
                Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
                method.setAccessible(true); // Make the method callable
                // get the setting for "mobile data"
                mobileDataEnabled = (Boolean) method.invoke(cManager);
            }
        } catch (Exception e) {
            // Some problem accessing the private API
            e.printStackTrace();
        }
        return mobileDataEnabled;
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }
}
