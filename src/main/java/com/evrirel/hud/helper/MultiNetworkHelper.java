/*
 * Binds the whole process to a Wi-Fi or cellular network through a ConnectivityManager network
 * request, and can undo that binding. getInstance gives one shared instance. init must run before
 * any other method, because they use the manager it fetches. Each switch releases the previous
 * request and files a new one. When the system offers a matching network, the callback binds the
 * process to it and reports once on the UI thread.
 */
package com.evrirel.hud.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

public class MultiNetworkHelper {
    private static final String TAG = "MultiNetworkHelper";
    private static MultiNetworkHelper instance;

    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private boolean isConnected;

    public static MultiNetworkHelper getInstance() {
        if (instance == null) instance = new MultiNetworkHelper();

        return instance;
    }

    public void init(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void switchNetwork(final Context context, final int transport, final MultiNetworkCallback callback) {

        // Reset before the SDK check, so the new callback can report once for this switch.
        isConnected = false;

        // Below Lollipop no request is made, and the callback never fires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        NetworkRequest.Builder builder;
        NetworkRequest networkRequest = null;

        // switchToWifi and switchToLTE are the only callers, and each passes one of these two
        // transports. Cellular must also offer internet, while Wi-Fi is requested with no
        // capability, so a Wi-Fi network without internet still matches.
        switch (transport) {
            case NetworkCapabilities.TRANSPORT_CELLULAR:
                builder = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                networkRequest = builder.build();
                break;
            case NetworkCapabilities.TRANSPORT_WIFI:
                builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                networkRequest = builder.build();
                break;
        }
        // The request of an earlier switch is released first, so only this one holds a network.
        unregisterNetworkCallback();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {

                boolean bound;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    bound = ConnectivityManager.setProcessDefaultNetwork(network);
                } else {
                    bound = connectivityManager.bindProcessToNetwork(network);
                }

                // onAvailable can fire more than once; isConnected lets only the first successful
                // bind reach the callback. The callback runs on the UI thread, so context must be
                // an Activity.
                if (bound && callback != null && !isConnected) {
                    isConnected = true;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onConnected();
                        }
                    });
                }
            }
        };

        // The callback stays registered until unregisterNetworkCallback runs or the next switch
        // releases it.
        connectivityManager.requestNetwork(networkRequest, networkCallback);

    }

    public void switchToWifi(Context context, MultiNetworkCallback callback) {
        switchNetwork(context, NetworkCapabilities.TRANSPORT_WIFI, callback);
    }

    public void switchToLTE(Context context, MultiNetworkCallback callback) {
        switchNetwork(context, NetworkCapabilities.TRANSPORT_CELLULAR, callback);
    }

    /**
     * Clears the process binding so traffic follows the system default network again, and
     * releases the network request of the last switch.
     */
    public void unregisterNetworkCallback() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // Cleared so that a second call does not unregister the same callback again.
            networkCallback = null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConnectivityManager.setProcessDefaultNetwork(null);
        } else {
            connectivityManager.bindProcessToNetwork(null);
        }
    }

    public interface MultiNetworkCallback {
        void onConnected();
    }
}
