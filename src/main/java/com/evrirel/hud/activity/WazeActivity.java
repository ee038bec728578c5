/*
 * Short-lived activity. In initValue, and only when a reload was requested, it initialises the SDK
 * through WazeSDKManager with an intent back to MainActivity. On resume it marks Waze mode,
 * refreshes the countdown and finishes itself.
 */
package com.evrirel.hud.activity;

import android.app.PendingIntent;
import android.content.Intent;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.base.BaseConnectActivity;
import com.evrirel.hud.instance.CountdownManager;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.speedify.SpeedifyManager;
import com.evrirel.hud.waze.WazeManager;
import com.sollevel.sdk.WazeSDKManager;
import com.sollevel.sdk.WazeSDKSettings;

public class WazeActivity extends BaseConnectActivity {

    private static final String TAG = "WazeActivity";

    @Override
    public int setView() {
        return 0;
    }

    @Override
    public void initValue() {

        // Initialisation runs only while SpeedifyManager's reload flag is set.
        // MainActivity.onDestroy sets that flag outside Waze mode, and this block clears it after
        // initSDK, so later calls skip it.
        if (SpeedifyManager.getInstance().isNeedReloadWaze()){

            Log.d(TAG, "Init Waze SDK");

            Log.e(TAG, "Waze build number: " + WazeSDKManager.getInstance().getWazebuildnumber(context));

            // create WazeSDKSettings
            WazeSDKSettings sdkSettings = new WazeSDKSettings.Builder()
                    .setOpenMeIntent(actionReturnToHUD())
                    .setHideAppIcon(false)
                    .setDisableRoutePreview(false)
                    .setUseBottomDockButton(true)
                    .setCarId(null)
                    .setVehicleType(null)
                    .setVoiceId(null)
                    .build();

            // initialize Waze SDK
            WazeSDKManager.getInstance().initSDK(context, WazeManager.getInstance().getWazeMessage(), sdkSettings);

            // finish init
            SpeedifyManager.getInstance().setNeedReloadWaze(false);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initAction() {

    }

    /**
     * Finishes as soon as it resumes. Setting IS_IN_WAZE_MODE here makes MainActivity.onDestroy
     * skip its teardown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");

        SpeedifyManager.getInstance().setSpeedifyStarting(false);

        // refresh countdown
        CountdownManager.getInstance().refreshCountdown();

        // set Waze mode
        Preferences.getInstance().storeValue(Preferences.IS_IN_WAZE_MODE, true);

        // finish
        finish();
    }

    @Override
    public void onConnectToHUDSuccess(byte[] acceptCommand) {

    }

    @Override
    public void onConnectToHUDFailed() {

    }

    @Override
    public void onNotifyUpdateFirmware(boolean needUpdate) {

    }

    /**
     * Builds the open-me intent for the SDK, which launches MainActivity. With request code 1 and
     * FLAG_UPDATE_CURRENT, a matching existing PendingIntent is reused with this intent's extras.
     */
    private PendingIntent actionReturnToHUD() {
        // returning to Audi HUD
        final Intent openHUDActionIntent = new Intent(context, MainActivity.class);
        // clear the task before launching the activity
        openHUDActionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return PendingIntent.getActivity(context, 1, openHUDActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
