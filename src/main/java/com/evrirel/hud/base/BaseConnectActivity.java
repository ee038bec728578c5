/*
 * Ties the activity to the HUD connection through broadcasts, and to a WazePresenter through the
 * WazeView callbacks. The receiver is registered in onStart and removed in onDestroy. It routes
 * Wi-Fi state and scan results to MainActivity's connectPresenter. It turns the connect-success,
 * connect-failed and firmware-notice broadcasts into calls to the abstract onConnectToHUDSuccess,
 * onConnectToHUDFailed and onNotifyUpdateFirmware. actionConnectSuccess and actionConnectFailed
 * send those same broadcasts, so any holder of the activity can report a result.
 * onConnectionStatus starts the retried Waze-mode-on command, or on loss tears down
 * SpeedifyManager, CountdownManager and Waze SDK state.
 */
package com.evrirel.hud.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.fragment.MainMenuFragment;
import com.evrirel.hud.instance.CountdownManager;
import com.evrirel.hud.mvp.presenter.WazePresenter;
import com.evrirel.hud.mvp.view.WazeView;
import com.evrirel.hud.prefs.BroadcastFilter;
import com.evrirel.hud.prefs.Extras;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.speedify.SpeedifyManager;
import com.evrirel.hud.waze.WazeCommandManager;
import com.evrirel.hud.waze.WazeManager;
import com.evrirel.hud.waze.WazeProtocol;
import com.sollevel.sdk.WazeSDKManager;

public abstract class BaseConnectActivity extends BasePermissionActivity implements WazeView {

    private static final String TAG = "BaseConnectActivity";

    /**
     * Bound to the looper of the thread that builds the activity; onDestroy drops every pending
     * runnable on it, including the Waze-mode retry and delayed tasks posted by subclasses.
     */
    public Handler handler = new Handler();
    /**
     * Holds only the latest retry runnable, which is the one removeCallbacks in onConnectionStatus
     * can cancel.
     */
    public Runnable runnable;

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
        registerConnectBroadcast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        unregisterConnectBroadcast();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with this activity as its WazeView; no reference to it is kept in this class.
        new WazePresenter(this);
    }

    @Override
    public void onConnectionStatus(boolean isConnected) {
        if (!isConnected) {
            // Cancels a pending Waze-mode-ON retry before the teardown, so it does not run after
            // the mode is set off below.
            handler.removeCallbacks(runnable);
            // Teardown order: flag that Waze must be reloaded, send the disconnect, stop the
            // countdown, end the SDK, set the HUD Waze mode off with no listener, then store that
            // the app is out of Waze mode.
            SpeedifyManager.getInstance().setNeedReloadWaze(true);
            SpeedifyManager.getInstance().sendDisconnect();
            CountdownManager.getInstance().stopCountdown();
            WazeSDKManager.getInstance().terminateSDK();
            WazeCommandManager.getInstance().setWazeMode(WazeProtocol.WAZE_MODE_OFF, null);
            Preferences.getInstance().storeValue(Preferences.IS_IN_WAZE_MODE, false);
        } else {
            sendWazeOn();
        }

    }

    // Keeps retrying Waze mode ON every 2 seconds until the HUD acknowledges it
    private void sendWazeOn() {
        // Each call builds a new runnable and posts it 2000 ms later. A failed setWazeMode result
        // calls sendWazeOn again, so attempts follow roughly every 2 s until one succeeds or the
        // runnable is removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                WazeCommandManager.getInstance().setWazeMode(WazeProtocol.WAZE_MODE_ON, new WazeCommandManager.OnSetWazeModeListener() {
                    @Override
                    public void onPostExecute(boolean isSuccess) {
                        if (!isSuccess) {
                            Log.e(TAG,"Send Waze ON again");
                            sendWazeOn();
                        }
                    }
                });
            }
        };
        handler.postDelayed(runnable, 2000L);
    }

    /**
     * The raw acknowledgement bytes go in as an extra; the receiver below reads them back and
     * passes them to onConnectToHUDSuccess.
     */
    public void actionConnectSuccess(byte[] ACK_MESSAGE) {
        Intent intent = new Intent(BroadcastFilter.ACTION_CONNECT_SUCCESS);
        intent.putExtra(Extras.ACK_MESSAGE, ACK_MESSAGE);
        this.context.sendBroadcast(intent);
    }

    public void actionConnectFailed() {
        Intent intent = new Intent(BroadcastFilter.ACTION_CONNECT_FAILED);
        this.context.sendBroadcast(intent);
    }

    public void registerConnectBroadcast() {
        // Unregistering first keeps a repeated onStart from registering the same receiver twice.
        unregisterConnectBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(BroadcastFilter.ACTION_CONNECT_SUCCESS);
        intentFilter.addAction(BroadcastFilter.ACTION_CONNECT_FAILED);
        intentFilter.addAction(BroadcastFilter.ACTION_NOTIFY_UPDATE_FIRMWARE);
        this.context.registerReceiver(connectReceiver, intentFilter);
    }

    public void unregisterConnectBroadcast() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // as on the first call from registerConnectBroadcast; the catch absorbs it.
        try {
            this.context.unregisterReceiver(connectReceiver);
        } catch (Exception ex) {
        }
    }

    // Reads the activity through the context field, whatever context the broadcast arrives with.
    private BroadcastReceiver connectReceiver = new BroadcastReceiver() {

        // Intents without an action are ignored. The Wi-Fi and firmware cases act only when this
        // is a MainActivity. The success and failure cases always run their shared steps, and tell
        // the active fragment only when it is a MainMenuFragment.
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        if (BaseConnectActivity.this instanceof MainActivity) {
                            ((MainActivity) context).connectPresenter.setWifiReceiver(networkInfo);
                        }
                        break;
                    case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                        if (BaseConnectActivity.this instanceof MainActivity) {
                            ((MainActivity) context).connectPresenter.setWifiScanReceiver();
                        }
                        break;
                    case BroadcastFilter.ACTION_CONNECT_SUCCESS:
                        Log.e(TAG, "Connection success");
                        CountdownManager.getInstance().stopCountdown();
                        WazeManager.getInstance().setWazePaused(false);
                        // The cast relies on MainMenuFragment being a BaseConnectFragment.
                        if (BaseConnectActivity.this instanceof MainActivity && BaseConnectActivity.this.getActiveFragment() instanceof MainMenuFragment) {
                            ((BaseConnectFragment) BaseConnectActivity.this.getActiveFragment()).onHUDConnected();
                        }
                        // The subclass is called only when the intent has extras. A bundle without
                        // the key passes null, and BaseFragment.sendBroadcast adds that null extra
                        // on purpose.
                        byte[] ACK_MESSAGE = null;
                        if (intent.getExtras() != null) {
                            ACK_MESSAGE = intent.getExtras().getByteArray(Extras.ACK_MESSAGE);
                            onConnectToHUDSuccess(ACK_MESSAGE);
                        }
                        break;
                    case BroadcastFilter.ACTION_CONNECT_FAILED:
                        Log.e(TAG, "Connection failed");
                        // While SpeedifyManager reports it is starting, the subclass is not told
                        // of the failure, but the menu fragment still gets onHUDDisconnected.
                        if (!SpeedifyManager.getInstance().isSpeedifyStarting()) {
                            onConnectToHUDFailed();
                        }
                        if (BaseConnectActivity.this instanceof MainActivity && BaseConnectActivity.this.getActiveFragment() instanceof MainMenuFragment) {
                            ((BaseConnectFragment) BaseConnectActivity.this.getActiveFragment()).onHUDDisconnected();
                        }
                        break;
                    case BroadcastFilter.ACTION_NOTIFY_UPDATE_FIRMWARE:
                        // True if any of MainActivity's three needUpdate flags is set; activities
                        // of other types never receive onNotifyUpdateFirmware.
                        boolean isNeedUpdateFw = false;
                        if (BaseConnectActivity.this instanceof MainActivity) {
                            isNeedUpdateFw = ((MainActivity) context).needUpdateMicom
                                    || ((MainActivity) context).needUpdateWifi
                                    || ((MainActivity) context).needUpdateUi;
                            onNotifyUpdateFirmware(isNeedUpdateFw);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Callers must first make sure this is a MainActivity, as the receiver does, or the cast
     * throws ClassCastException.
     */
    protected Fragment getActiveFragment() {
        return ((MainActivity) context).presenter.fragmentNavigator.getActiveFragment();
    }

    public abstract void onNotifyUpdateFirmware(boolean isNeedUpdate);

    public abstract void onConnectToHUDSuccess(byte[] ackMessage);


    public abstract void onConnectToHUDFailed();
}
