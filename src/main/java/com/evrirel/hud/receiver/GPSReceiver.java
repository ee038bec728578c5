package com.evrirel.hud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * Registered in the manifest for location-provider changes; tells the screen that listens.
 */
public class GPSReceiver extends BroadcastReceiver {

    public static GPSNotify gpsNotify;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && gpsNotify != null) {
            gpsNotify.onGPSStateChanged();
        }
    }
}
