/*
 * Listens to both the GPS and the network providers and turns each fix, provider change or
 * GPSReceiver notice into sendGPSValid or sendGPSUnValid. onStart gets the LocationManager and
 * returns early when neither location permission is granted. It then requests updates every 3000
 * ms or 1 m, and registers this fragment as the static GPSReceiver.gpsNotify so onGPSStateChanged
 * is called. onDestroy removes the updates, and clears gpsNotify only if it still points here.
 */
package com.evrirel.hud.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.receiver.GPSNotify;
import com.evrirel.hud.receiver.GPSReceiver;

public abstract class BaseGPSFragment extends BaseFragment implements GPSNotify {

    private static final String TAG = "BaseGPSActivity";
    /**
     * Minimum time between updates, in milliseconds, for both providers.
     */
    private static final int MIN_TIME = 3000;
    /**
     * Minimum movement, in metres, before an update is delivered.
     */
    private static final int MIN_DISTANCE = 1;

    private LocationManager locationManager;

    private int lastedGPSDataSent = -1;

    @Override
    public void onStart() {
        super.onStart();
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // With neither permission, no updates are requested and gpsNotify stays unset, so
        // onGPSStateChanged is not called for this fragment.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The GPS provider needs the fine location; with the coarse one only the network answers.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener);
        // Requested with either permission, since the early return above ensures at least one is
        // held.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener);
        GPSReceiver.gpsNotify = this;
        // Reports invalid at once when the GPS provider is off, without waiting for a location
        // callback.
        if (!isGPSTurnedOn()) {
            sendGPSUnValid();
        }
    }

    private LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            Log.d(TAG, "Current location: " + lat + ", " + lng);

            // A fix at exactly 0,0 counts as no position and stops here. Any other fix first
            // reports valid and is then rechecked by accuracy, so a poor fix sends valid and then
            // invalid.
            if (lat == 0 && lng == 0) {
                sendGPSUnValid();
                return;
            } else {
                sendGPSValid();
            }

            if (isHaveGPSSignal(location)) {
                sendGPSValid();
            } else {
                sendGPSUnValid();
            }
        }

        public void onProviderDisabled(String provider) {
            sendGPSUnValid();
        }

        public void onProviderEnabled(String provider) {
            sendGPSValid();
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    @Override
    public void onGPSStateChanged() {
        if (!isGPSTurnedOn()) {
            sendGPSUnValid();
        }
    }

    private boolean isGPSTurnedOn() {
        // Also false before onStart has fetched the LocationManager.
        return locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Accuracy is the estimated radius in metres. For example, 30 returns true; 120 logs AVERAGE
     * and still returns true; 200 returns false; a negative value returns false.
     */
    private boolean isHaveGPSSignal(Location location) {
        float accuracy = location.getAccuracy();
        Log.d(TAG, "GPS Accuracy: " + accuracy);

        if (accuracy < 0) {
            Log.d(TAG, "GPS signal: NO SIGNAL -> Send GPS OFF");
            return false;
        }

        if (accuracy > 163) {
            Log.d(TAG, "GPS signal: POOR -> Send GPS OFF ");
            return false;
        }

        if (accuracy > 50) {
            Log.d(TAG, "GPS signal: AVERAGE -> Send GPS OFF");
        }
        Log.d(TAG, "GPS signal: FULL -> Send GPS ON");
        return true;
    }

    private void sendGPSValid() {
    }

    private void sendGPSUnValid() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // The slot is static, so it is cleared only if no other fragment has replaced it since.
        if (GPSReceiver.gpsNotify == this) {
            GPSReceiver.gpsNotify = null;
        }
    }
}
