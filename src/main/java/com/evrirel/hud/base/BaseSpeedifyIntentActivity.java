/*
 * Adds the SpeedifyManager link and the Waze launch path on top of the connect activity. onCreate
 * initialises SpeedifyManager with this activity, and onNewIntent passes each new intent to
 * processIntent. Its state callback records whether the link is connected and, when connected with
 * an open HUD socket, opens WazeActivity after 10 s. openWazemap checks in order for the installed
 * app, the SDK's launch intent and mobile data, then sends a connect or opens Waze through
 * WazeSDKManager. The alias.Shortcut component is enabled on resume and disabled on stop.
 */
package com.evrirel.hud.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.R;
import com.evrirel.hud.activity.WazeActivity;
import com.evrirel.hud.dialog.DialogOK;
import com.evrirel.hud.helper.NetworkHelper;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.SocketManager;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.speedify.SpeedifyManager;
import com.sollevel.sdk.WazeSDKManager;

public abstract class BaseSpeedifyIntentActivity extends BaseConnectActivity {

    private static final String TAG = "BaseSpeedifyIntentActiv";

    /**
     * Reset to false at the start of every state callback and set true only for STATE_CONNECTED,
     * then copied into SpeedifyManager.
     */
    public boolean isSpeedifyConnected;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpeedifyManager.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        Log.e(TAG, "Enable Shortcut - Activity alias");
        // DONT_KILL_APP keeps the running process alive while the component's enabled state
        // changes.
        this.getPackageManager().setComponentEnabledSetting(new ComponentName(this.getPackageName(), "alias.Shortcut"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onDestroy");
        Log.e(TAG, "Disable Shortcut - Activity alias");
        // Paired with onResume, so the shortcut alias is enabled only while this activity is
        // between onResume and onStop.
        this.getPackageManager().setComponentEnabledSetting(new ComponentName(this.getPackageName(), "alias.Shortcut"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        Preferences.getInstance().storeValue(Preferences.SHOW_DIALOG_CONNECTION_ERROR, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent instead of the one that first
        // started the activity.
        setIntent(intent);
        SpeedifyManager.getInstance().processIntent(intent, new SpeedifyManager.OnSpeedifyCallback() {
            @Override
            public void onCurrentSpeedifyState(int state) {
                Log.d(TAG, "Speedify State: " + state);
                isSpeedifyConnected = false;
                switch (state) {
                    case SpeedifyManager.STATE_CONNECTED:
                        isSpeedifyConnected = true;
                        if (SocketManager.getSocket() != null && SocketManager.getSocket().isConnected()) {
                            openWazeWithDelay();
                        }
                        break;
                    case SpeedifyManager.STATE_LOGGED_IN:
                        // The progress dialog is closed unless AppState is 1 or 2.
                        if (AppState.getInstance().getState() != 1 && AppState.getInstance().getState() != 2) {
                            dialogProgress.dismiss();
                        }
                        break;
                }
                SpeedifyManager.getInstance().setSpeedifyConnected(isSpeedifyConnected);
            }
        });
    }

    public void openWazemap() {
        // Any open dialog is dismissed first and is shown again only on the connect path below.
        dialogProgress.dismiss();
        boolean isSpeedifyInstalled = SpeedifyManager.getInstance().checkForSpeedify();
        // Fallbacks: when SpeedifyManager finds no install, or the SDK package has no launch
        // intent, an ACTION_VIEW intent opens the store listing of the missing app.
        if (isSpeedifyInstalled) {
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("com.sollevel");
            if (launchIntent != null) {
                boolean isMobileDataEnabled = new NetworkHelper(context).mobileDataEnabled();
                if (isMobileDataEnabled) {
                    // Not yet connected: a connect is sent, with the loading dialog, only while
                    // the HUD socket is open, and otherwise nothing happens. That dialog is later
                    // closed by openWazeWithDelay or by the STATE_LOGGED_IN branch in onNewIntent.
                    if (!SpeedifyManager.getInstance().isSpeedifyConnected()) {
                        if (SocketManager.getSocket() != null && SocketManager.getSocket().isConnected()) {
                            dialogProgress.setNotice(getString(R.string.up_loading));
                            dialogProgress.show();
                            SpeedifyManager.getInstance().sendConnect();
                        }
                    } else {
                        WazeSDKManager.getInstance().openWaze();
                    }
                } else {
                    DialogOK.show(context, getString(R.string.mobile_data_disabled));
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sollevel"));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.speedify.speedifyandroid"));
            startActivity(intent);
        }
    }

    private void openWazeWithDelay() {
        // Posted on the shared handler, so BaseConnectActivity.onDestroy cancels it if the
        // activity is destroyed within the 10000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogProgress.dismiss();
                Intent wazeActivity = new Intent(context, WazeActivity.class);
                startActivity(wazeActivity);
            }
        }, 10000);
    }
}
