/*
 * Drives the HUD connection from the main screen. onCreate loads saved HUD settings from
 * Preferences into a HUDValues model, and the ConnectView callbacks then move AppState between
 * connected (1) and idle (0). A successful connect copies the accepted command into hudValues and
 * Preferences, refreshes whichever MainMenu, Settings or Software fragment is active, and compares
 * firmware versions to flag pending updates. A failed or idle connect saves the in-memory values,
 * destroys the socket and may offer the system Wi-Fi settings. onDestroy also tears down the
 * shared managers unless IS_IN_WAZE_MODE is set.
 */
package com.evrirel.hud.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.evrirel.general.utils.Log;
import com.evrirel.hud.R;
import com.evrirel.hud.base.BasePermissionActivity;
import com.evrirel.hud.base.BaseSpeedifyIntentActivity;
import com.evrirel.hud.dialog.HUDAlertDialog;
import com.evrirel.hud.fragment.MainMenuFragment;
import com.evrirel.hud.fragment.SettingsFragment;
import com.evrirel.hud.fragment.SoftwareFragment;
import com.evrirel.hud.helper.AssetsHelper;
import com.evrirel.hud.helper.ByteHelper;
import com.evrirel.hud.helper.FirmwareHelper;
import com.evrirel.hud.helper.VersionHelper;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.CountdownManager;
import com.evrirel.hud.instance.SocketManager;
import com.evrirel.hud.instance.TimerManager;
import com.evrirel.hud.mvp.model.HUDValues;
import com.evrirel.hud.mvp.presenter.ConnectPresenter;
import com.evrirel.hud.mvp.presenter.LeavingComingPresenter;
import com.evrirel.hud.mvp.presenter.MainPresenter;
import com.evrirel.hud.mvp.presenter.SettingsPresenter;
import com.evrirel.hud.mvp.presenter.UpdateFilePresenter;
import com.evrirel.hud.mvp.view.ConnectView;
import com.evrirel.hud.mvp.view.MainView;
import com.evrirel.hud.prefs.ACKIndex;
import com.evrirel.hud.prefs.BroadcastFilter;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.speedify.SpeedifyManager;

public class MainActivity extends BaseSpeedifyIntentActivity implements MainView, ConnectView {

    private static final String TAG = "MainActivity";

    /**
     * Set by checkFWVersion from VersionHelper, together with needUpdateWifi and needUpdateMicom;
     * if any of the three is true, checkFWVersion may open the software screen.
     */
    public boolean needUpdateUi;

    public boolean needUpdateWifi;

    public boolean needUpdateMicom;

    /**
     * Gates the Wi-Fi error dialog in onConnectToHUDFailed and the busy dialog in onHUDBusy. It
     * starts false and onPause and onStop reset it, so it has to be set again after every pause
     * for a dialog to appear.
     */
    public boolean needShowDialogConnect = false;

    /**
     * False after onCreate and true once onStop has run.
     */
    public boolean initAgain;
    public AssetsHelper assetsHelper;

    /**
     * Requested together in initAction; the grant callback passed there is empty, so nothing here
     * waits on the result.
     */
    private static final String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public MainPresenter presenter;
    public ConnectPresenter connectPresenter;
    public SettingsPresenter settingsPresenter;
    public UpdateFilePresenter filePresenter;

    /**
     * The last command passed to onConnectToHUDSuccess, assigned before its null check;
     * storeValuesFromACK reads every setting from it by ACKIndex position.
     */
    private byte[] ackMessage;
    /**
     * In-memory HUD settings and versions, readable through getHudValues. onCreate fills them from
     * Preferences, each accepted command and each leaving/coming text reply overwrites them, and
     * storeLastedValues writes them back.
     */
    private HUDValues hudValues;
    private VersionHelper versionHelper;
    private LeavingComingPresenter leavingComingPresenter;
    /**
     * A zero-filled buffer of Constant.HUD_CONFIG_ARRAY_LENGTH bytes, created in onCreate; here it
     * is only handed out by getValueArray.
     */
    private byte[] valueArray;

    public HUDValues getHudValues() {
        return hudValues;
    }

    public byte[] getValueArray() {
        return valueArray;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");

        // Stops the countdown that WazeActivity.onResume refreshes, so coming back to this screen
        // ends it.
        CountdownManager.getInstance().stopCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");

        // Cleared so that a connect failure or busy reply arriving while paused shows no dialog.
        needShowDialogConnect = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");

        needShowDialogConnect = false;
        initAgain = true;

        // Saves hudValues so that the next onCreate restores them through getLastedValues.
        storeLastedValues();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        Log.e(TAG, "onDestroy");

        // stop socket, timer
        if (!Preferences.getInstance().getBooleanValue(Preferences.IS_IN_WAZE_MODE, false)) {
            // Runs only outside Waze mode. Speedify is disconnected, AppState goes idle, and the
            // socket and timer are destroyed. needReloadWaze is set so that WazeActivity.initValue
            // initialises the SDK again next time. In Waze mode none of these managers is touched
            // here.
            Log.e(TAG, "Destroy all");

            // reload Waze on next start
            SpeedifyManager.getInstance().setNeedReloadWaze(true);

            // disconnect Speedify
            SpeedifyManager.getInstance().sendDisconnect();

            // reset App status
            setAppStatus(false);

            // destroy socket
            SocketManager.getInstance().destroy();

            // stop timer
            TimerManager.getInstance().destroy();

            // exit from waze mode
            Preferences.getInstance().storeValue(Preferences.IS_IN_WAZE_MODE, false);
        }

        // Runs in both cases and finishes this activity along with every activity below it in the
        // task that shares its affinity.
        ActivityCompat.finishAffinity(this);
    }

    @Override
    public int setView() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new MainPresenter(context);
        connectPresenter = new ConnectPresenter(this);
        // Must exist before getLastedValues below, which writes into it; calling that first would
        // throw a NullPointerException.
        hudValues = new HUDValues();
        settingsPresenter = new SettingsPresenter(context);
        filePresenter = new UpdateFilePresenter();
        leavingComingPresenter = new LeavingComingPresenter();
        versionHelper = new VersionHelper(context);
        assetsHelper = new AssetsHelper(context);
        valueArray = new byte[Constant.HUD_CONFIG_ARRAY_LENGTH];
        initAgain = false;

        // get values from Preferences
        getLastedValues();

        // Resets SpeedifyManager's starting flag on every creation, as WazeActivity.onResume does
        // on every resume.
        SpeedifyManager.getInstance().setSpeedifyStarting(false);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initAction() {

        // Asks for the location and storage permissions when initAction runs; the empty listener
        // means no step depends on the grant.
        requestRuntimePermissions(permissions, new BasePermissionActivity.OnPermissionsListener() {
            @Override
            public void onPermissionGranted() {
                // this block will be hit if all the permissions are granted
            }
        });
    }

    /**
     * Reads the Preferences keys that storeLastedValues and storeValuesFromACK write. The
     * defaults apply only while no value has been stored.
     */
    private void getLastedValues(){

        hudValues.setDegree(Preferences.getInstance().getIntValue(Preferences.HUD_DEGREE, Constant.DEFAULT_HUD_DEGREE_FACTORY));
        hudValues.setBrightnessAuto(Preferences.getInstance().getIntValue(Preferences.HUD_BRIGHTNESS_AUTO, Constant.DEFAULT_HUD_BRIGHTNESS_AUTO));
        hudValues.setBrightnessManual(Preferences.getInstance().getIntValue(Preferences.HUD_BRIGHTNESS_MANUAL, Constant.DEFAULT_HUD_BRIGHTNESS_MANUAL));
        hudValues.setBrightnessOffset(Preferences.getInstance().getIntValue(Preferences.HUD_BRIGHTNESS_OFFSET, Constant.DEFAULT_HUD_BRIGHTNESS_OFFSET));
        hudValues.setUnitKind(Preferences.getInstance().getIntValue(Preferences.HUD_UNIT_KIND, Constant.DEFAULT_HUD_UNIT_KIND));
        hudValues.setNavigation(Preferences.getInstance().getIntValue(Preferences.HUD_NAVIGATION, Constant.DEFAULT_HUD_NAVIGATION));
        hudValues.setCruiseControl(Preferences.getInstance().getIntValue(Preferences.HUD_CRUISE_CONTROL, Constant.DEFAULT_HUD_CRUISE_CONTROL));
        hudValues.setEta(Preferences.getInstance().getIntValue(Preferences.HUD_ETA, Constant.DEFAULT_HUD_ETA));
        hudValues.setSpeedLimit(Preferences.getInstance().getIntValue(Preferences.HUD_SPEED_LIMIT, Constant.DEFAULT_HUD_SPEED_LIMIT));
        hudValues.setDemo(Preferences.getInstance().getIntValue(Preferences.HUD_DEMO, Constant.DEFAULT_HUD_DEMO));
        hudValues.setImage(Preferences.getInstance().getIntValue(Preferences.HUD_IMAGE, Constant.DEFAULT_HUD_IMAGE));

        // The texts use the one-argument getter, so their fallback is whatever Preferences returns
        // for a missing key, not a Constant default.
        hudValues.setLeavingText(Preferences.getInstance().getStringValue(Preferences.HUD_LEAVING_TEXT));
        hudValues.setComingText(Preferences.getInstance().getStringValue(Preferences.HUD_COMING_TEXT));
        hudValues.setLeavingComing(Preferences.getInstance().getIntValue(Preferences.HUD_LEAVING_COMING, Constant.DEFAULT_LEAVING_COMING_OFF));

        hudValues.setSsidName(Preferences.getInstance().getStringValue(Preferences.HUD_SSID_NAME, getString(R.string.hud_wifi_default_ssid)));
        hudValues.setSecKey(Preferences.getInstance().getStringValue(Preferences.HUD_SEC_KEY, getString(R.string.hud_wifi_default_password)));
        hudValues.setSecKind(Preferences.getInstance().getIntValue(Preferences.HUD_SEC_KIND, Constant.DEFAULT_HUD_SEC_KIND));

        // Version parts fall back to 0, so before any command has been stored each version reads
        // as 0.0.0.
        hudValues.setMicomMajor(Preferences.getInstance().getIntValue(Preferences.HUD_MICOM_MAJOR, 0));
        hudValues.setMicomMinor(Preferences.getInstance().getIntValue(Preferences.HUD_MICOM_MINOR, 0));
        hudValues.setMicomRevision(Preferences.getInstance().getIntValue(Preferences.HUD_MICOM_REVISION, 0));

        hudValues.setWifiMajor(Preferences.getInstance().getIntValue(Preferences.HUD_WIFI_MAJOR, 0));
        hudValues.setWifiMinor(Preferences.getInstance().getIntValue(Preferences.HUD_WIFI_MINOR, 0));
        hudValues.setWifiRevision(Preferences.getInstance().getIntValue(Preferences.HUD_WIFI_REVISION, 0));

        hudValues.setLinMajor(Preferences.getInstance().getIntValue(Preferences.HUD_LIN_MAJOR, 0));
        hudValues.setLinMinor(Preferences.getInstance().getIntValue(Preferences.HUD_LIN_MINOR, 0));
        hudValues.setLinRevision(Preferences.getInstance().getIntValue(Preferences.HUD_LIN_REVISION, 0));

        hudValues.setUiMajor(Preferences.getInstance().getIntValue(Preferences.HUD_UI_MAJOR, 0));
        hudValues.setUiMinor(Preferences.getInstance().getIntValue(Preferences.HUD_UI_MINOR, 0));
        hudValues.setUiRevision(Preferences.getInstance().getIntValue(Preferences.HUD_UI_REVISION, 0));

    }

    /**
     * Persists an accepted command. hudValues.setHudValues fills the model, then each setting and
     * version byte is copied to its Preferences key. ackMessage must be non-null and long enough
     * for every ACKIndex position, or this throws; onConnectToHUDSuccess calls it only after its
     * null check. The leaving and coming texts are not read from the command here; checkFWVersion
     * fetches them separately.
     */
    private void storeValuesFromACK(){

        hudValues.setHudValues(ackMessage);

        // Values are read as signed Java bytes; a raw 0xC8, for example, is -56 once widened to an
        // int.
        byte degree = ackMessage[ACKIndex.POS_DEGREE];
        byte brightnessAuto = ackMessage[ACKIndex.POS_BRIGHTNESS_AUTO];
        byte brightnessManual = ackMessage[ACKIndex.POS_BRIGHTNESS_MANUAL];
        byte brightnessOffset = ackMessage[ACKIndex.POS_BRIGHTNESS_OFFSET];
        byte unitKind = ackMessage[ACKIndex.POS_UNIT_KIND];
        byte navigation = ackMessage[ACKIndex.POS_NAVIGATION];
        byte distanceDisplay = ackMessage[ACKIndex.POS_DISTANCE];
        byte cruiseControl = ackMessage[ACKIndex.POS_CRUISE_CONTROL];
        byte eta = ackMessage[ACKIndex.POS_ETA];
        byte speedLimit = ackMessage[ACKIndex.POS_SPEED_LIMIT];
        byte demo = ackMessage[ACKIndex.POS_DEMO];
        byte image = ackMessage[ACKIndex.POS_IMAGE];
        // The SSID and key are decoded by ByteHelper.toString from start/end position pairs, not
        // from single bytes.
        String ssidName = ByteHelper.toString(ackMessage, ACKIndex.POS_START_SSID, ACKIndex.POS_END_SSID);
        String ssidPass = ByteHelper.toString(ackMessage, ACKIndex.POS_START_SEC_KEY, ACKIndex.POS_END_SEC_KEY);
        byte secKind = ackMessage[ACKIndex.POS_SEC_KIND];
        byte micomMajor = ackMessage[ACKIndex.POS_MICOM_MAJOR];
        byte micomMinor = ackMessage[ACKIndex.POS_MICOM_MINOR];
        byte micomRevision = ackMessage[ACKIndex.POS_MICOM_REV];
        byte linMajor = ackMessage[ACKIndex.POS_LIN_MAJOR];
        byte linMinor = ackMessage[ACKIndex.POS_LIN_MINOR];
        byte linRevision = ackMessage[ACKIndex.POS_LIN_REV];
        byte uiMajor = ackMessage[ACKIndex.POS_UI_MAJOR];
        byte uiMinor = ackMessage[ACKIndex.POS_UI_MINOR];
        byte uiRevision = ackMessage[ACKIndex.POS_UI_REV];
        byte wifiMajor = ackMessage[ACKIndex.POS_WIFI_MAJOR];
        byte wifiMinor = ackMessage[ACKIndex.POS_WIFI_MINOR];
        byte wifiRevision = ackMessage[ACKIndex.POS_WIFI_REV];

        Preferences.getInstance().storeValue(Preferences.HUD_DEGREE, degree);
        Preferences.getInstance().storeValue(Preferences.HUD_BRIGHTNESS_AUTO, brightnessAuto);
        Preferences.getInstance().storeValue(Preferences.HUD_BRIGHTNESS_MANUAL, brightnessManual);
        Preferences.getInstance().storeValue(Preferences.HUD_BRIGHTNESS_OFFSET, brightnessOffset);
        Preferences.getInstance().storeValue(Preferences.HUD_UNIT_KIND, unitKind);
        Preferences.getInstance().storeValue(Preferences.HUD_NAVIGATION, navigation);
        Preferences.getInstance().storeValue(Preferences.HUD_DISTANCE_DISPLAY, distanceDisplay);
        Preferences.getInstance().storeValue(Preferences.HUD_CRUISE_CONTROL, cruiseControl);
        Preferences.getInstance().storeValue(Preferences.HUD_ETA, eta);
        Preferences.getInstance().storeValue(Preferences.HUD_SPEED_LIMIT, speedLimit);
        Preferences.getInstance().storeValue(Preferences.HUD_DEMO, demo);
        Preferences.getInstance().storeValue(Preferences.HUD_IMAGE, image);
        Preferences.getInstance().storeValue(Preferences.HUD_SSID_NAME, ssidName);
        Preferences.getInstance().storeValue(Preferences.HUD_SEC_KEY, ssidPass);
        Preferences.getInstance().storeValue(Preferences.HUD_SEC_KIND, secKind);
        Preferences.getInstance().storeValue(Preferences.HUD_MICOM_MAJOR, micomMajor);
        Preferences.getInstance().storeValue(Preferences.HUD_MICOM_MINOR, micomMinor);
        Preferences.getInstance().storeValue(Preferences.HUD_MICOM_REVISION, micomRevision);
        Preferences.getInstance().storeValue(Preferences.HUD_LIN_MAJOR, linMajor);
        Preferences.getInstance().storeValue(Preferences.HUD_LIN_MINOR, linMinor);
        Preferences.getInstance().storeValue(Preferences.HUD_LIN_REVISION, linRevision);
        Preferences.getInstance().storeValue(Preferences.HUD_UI_MAJOR, uiMajor);
        Preferences.getInstance().storeValue(Preferences.HUD_UI_MINOR, uiMinor);
        Preferences.getInstance().storeValue(Preferences.HUD_UI_REVISION, uiRevision);
        Preferences.getInstance().storeValue(Preferences.HUD_WIFI_MAJOR, wifiMajor);
        Preferences.getInstance().storeValue(Preferences.HUD_WIFI_MINOR, wifiMinor);
        Preferences.getInstance().storeValue(Preferences.HUD_WIFI_REVISION, wifiRevision);
    }

    /**
     * Writes the in-memory hudValues back to the keys getLastedValues reads, including the
     * leaving/coming texts and their switch. It is called from onStop and onConnectToHUDFailed, so
     * the last known state survives a restart.
     */
    private void storeLastedValues(){
        Preferences.getInstance().storeValue(Preferences.HUD_DEGREE, hudValues.getDegree());
        Preferences.getInstance().storeValue(Preferences.HUD_BRIGHTNESS_AUTO, hudValues.getBrightnessAuto());
        Preferences.getInstance().storeValue(Preferences.HUD_BRIGHTNESS_MANUAL, hudValues.getBrightnessManual());
        Preferences.getInstance().storeValue(Preferences.HUD_BRIGHTNESS_OFFSET, hudValues.getBrightnessOffset());
        Preferences.getInstance().storeValue(Preferences.HUD_UNIT_KIND, hudValues.getUnitKind());
        Preferences.getInstance().storeValue(Preferences.HUD_NAVIGATION, hudValues.getNavigation());
        Preferences.getInstance().storeValue(Preferences.HUD_CRUISE_CONTROL, hudValues.getCruiseControl());
        Preferences.getInstance().storeValue(Preferences.HUD_ETA, hudValues.getEta());
        Preferences.getInstance().storeValue(Preferences.HUD_SPEED_LIMIT, hudValues.getSpeedLimit());
        Preferences.getInstance().storeValue(Preferences.HUD_DEMO, hudValues.getDemo());
        Preferences.getInstance().storeValue(Preferences.HUD_IMAGE, hudValues.getImage());

        Preferences.getInstance().storeValue(Preferences.HUD_LEAVING_TEXT, hudValues.getLeavingText());
        Preferences.getInstance().storeValue(Preferences.HUD_COMING_TEXT, hudValues.getComingText());
        Preferences.getInstance().storeValue(Preferences.HUD_LEAVING_COMING, hudValues.getLeavingComing());

        Preferences.getInstance().storeValue(Preferences.HUD_SSID_NAME, hudValues.getSsidName());
        Preferences.getInstance().storeValue(Preferences.HUD_SEC_KEY, hudValues.getSecKey());
        Preferences.getInstance().storeValue(Preferences.HUD_SEC_KIND, hudValues.getSecKind());

        Preferences.getInstance().storeValue(Preferences.HUD_MICOM_MAJOR, hudValues.getMicomMajor());
        Preferences.getInstance().storeValue(Preferences.HUD_MICOM_MINOR, hudValues.getMicomMinor());
        Preferences.getInstance().storeValue(Preferences.HUD_MICOM_REVISION, hudValues.getMicomRevision());

        Preferences.getInstance().storeValue(Preferences.HUD_LIN_MAJOR, hudValues.getLinMajor());
        Preferences.getInstance().storeValue(Preferences.HUD_LIN_MINOR, hudValues.getLinMinor());
        Preferences.getInstance().storeValue(Preferences.HUD_LIN_REVISION, hudValues.getLinRevision());

        Preferences.getInstance().storeValue(Preferences.HUD_UI_MAJOR, hudValues.getUiMajor());
        Preferences.getInstance().storeValue(Preferences.HUD_UI_MINOR, hudValues.getUiMinor());
        Preferences.getInstance().storeValue(Preferences.HUD_UI_REVISION, hudValues.getUiRevision());

        Preferences.getInstance().storeValue(Preferences.HUD_WIFI_MAJOR, hudValues.getWifiMajor());
        Preferences.getInstance().storeValue(Preferences.HUD_WIFI_MINOR, hudValues.getWifiMinor());
        Preferences.getInstance().storeValue(Preferences.HUD_WIFI_REVISION, hudValues.getWifiRevision());
    }

    /**
     * Caches VersionHelper's three results in the public flags. When FirmwareHelper.needGetText
     * accepts the Wi-Fi version held in hudValues, it also requests the leaving and coming texts
     * from the HUD. If any update is needed and the main menu is showing, it switches to the
     * software screen.
     */
    public void checkFWVersion(){
        needUpdateMicom = versionHelper.checkMicom();
        needUpdateUi = versionHelper.checkUi();
        needUpdateWifi = versionHelper.checkWifi();
        if (FirmwareHelper.needGetText(hudValues.getWifiMajor(), hudValues.getWifiMinor(), hudValues.getWifiRevision())) {
            getLeavingHomeText();
            getComingHomeText();
        }
        // Requiring the main menu means an update found while another screen is open does not
        // switch screens. After switchFragment, a second instanceof check guards the cast, so the
        // button blinks only if SoftwareFragment is already the active fragment at that point.
        if ((needUpdateWifi || needUpdateUi || needUpdateMicom) && getActiveFragment() instanceof MainMenuFragment ){
            // switch to software fragment
            presenter.switchFragment(new SoftwareFragment());

            // start blinking software button
            if (getActiveFragment() instanceof SoftwareFragment){
                ((SoftwareFragment) getActiveFragment()).blinkingButtonFW();
            }
        }
    }

    @Override
    public void onConnectToHUDSuccess(byte[] acceptCommand) {
        Log.d(TAG, "onConnectToHUDSuccess");
        // Assigned before the null check, so a null command still replaces the previous one.
        this.ackMessage = acceptCommand;

        // dismiss previous alert
        HUDAlertDialog.dismiss();

        // With a null command the alert is still dismissed, but status, Preferences and UI stay as
        // they were. Otherwise the order matters. Status is set first because onUpdateUI reads
        // AppState. The values are stored before the UI refresh and the firmware check, and the
        // broadcast goes out last.
        if (acceptCommand != null) {

            // update HUD Connect status
            setAppStatus(true);

            // store values to Preferences
            storeValuesFromACK();

            // update UI
            onUpdateUI();

            // check HUD Firmware
            checkFWVersion();

            // notify that the firmware update state may have changed
            sendBroadcast(new Intent().setAction(BroadcastFilter.ACTION_NOTIFY_UPDATE_FIRMWARE));
        }

    }

    private void getLeavingHomeText() {
        leavingComingPresenter.requestText(Constant.TEXT_TYPE_LEAVING_HOME, new LeavingComingPresenter.OnRequestTextCallback() {
            @Override
            public void onReceivedText(byte[] acceptCommand) {
                // The reply is decoded by ByteHelper.toString with positions 3 and 48. The result
                // updates both hudValues and Preferences, so it survives onStop even if no
                // storeLastedValues follows.
                int positionHomeText = 3;
                String leavingText = ByteHelper.toString(acceptCommand, positionHomeText, 48);
                hudValues.setLeavingText(leavingText);
                Preferences.getInstance().storeValue(Preferences.HUD_LEAVING_TEXT, leavingText);
            }
        });
    }

    private void getComingHomeText() {
        leavingComingPresenter.requestText(Constant.TEXT_TYPE_COMING_HOME, new LeavingComingPresenter.OnRequestTextCallback() {
            @Override
            public void onReceivedText(byte[] acceptCommand) {
                // Decoded the same way as the leaving text and stored under the coming-text key.
                int positionHomeText = 3;
                String comingText = ByteHelper.toString(acceptCommand, positionHomeText, 48);
                hudValues.setComingText(comingText);
                Preferences.getInstance().storeValue(Preferences.HUD_COMING_TEXT, comingText);
            }
        });
    }

    @Override
    public void onConnectToHUDFailed() {
        // Status goes idle before onUpdateUI so that the active fragment is drawn disconnected.
        // The current hudValues are saved so that a later start restores them, then the socket is
        // destroyed and the Wi-Fi values are reloaded.
        Log.d(TAG, "onConnectToHUDFailed");

        // set App status to Idle
        setAppStatus(false);

        // update UI
        onUpdateUI();

        // store last values
        storeLastedValues();

        // destroy socket
        SocketManager.getInstance().destroy();

        // reload Wifi values
        connectPresenter.getWifiValues();

        // show dialog
        if (needShowDialogConnect) {
            // Only the positive button acts, opening the system Wi-Fi settings. The
            // continue-without-Wi-Fi button has an empty handler.
            HUDAlertDialog.show(context, getString(R.string.dialog_message_wifi_error), getString(R.string.up_wifi_settings), getString(R.string.up_continue_without_wifi), new HUDAlertDialog.OnAlertDialogShowing() {
                @Override
                public void onPositiveExecute() {
                    // go to Setting Wifi
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

                @Override
                public void onNegativeExecute() {
                }
            });
        }
    }

    /**
     * Ignored unless AppState is 1, the value setAppStatus uses for connected. It then enables or
     * disables the update button, but only when SoftwareFragment is the active fragment; otherwise
     * nothing changes.
     */
    @Override
    public void onNotifyUpdateFirmware(boolean needUpdate) {

        // validate if app status is Connected
        if (!(AppState.getInstance().getStatus() == 1)){
            // do nothing
            return;
        }

        // enable/disable btn Update in SoftwareFragment
        boolean isSoftwareFragment = getActiveFragment() instanceof SoftwareFragment;
        if (needUpdate) {
            if (isSoftwareFragment) {
                ((SoftwareFragment) getActiveFragment()).enableBtnUpdate();
            }
        } else {
            if (isSoftwareFragment) {
                ((SoftwareFragment) getActiveFragment()).disableBtnUpdate();
            }
        }
    }

    /**
     * Treated exactly like a failed connect, including the optional Wi-Fi dialog.
     */
    @Override
    public void onAppStateIdle() {
        // handle idle state like a failed connection
        onConnectToHUDFailed();
    }

    @Override
    public void onUpdateAppStatus(boolean isActive) {
        setAppStatus(isActive);
    }

    /**
     * With the dialog flag set, the retry waits for the confirm button; the dialog has no negative
     * label and an empty negative handler. Without the flag, the background connect is retried at
     * once.
     */
    @Override
    public void onHUDBusy() {

        if (needShowDialogConnect){

            // show dialog
            HUDAlertDialog.show(context, getString(R.string.dialog_message_hud_busy), getString(R.string.cap_confirm), null, new HUDAlertDialog.OnAlertDialogShowing() {
                @Override
                public void onPositiveExecute() {

                    // retry background connect
                    connectPresenter.backgroundConnect();
                }

                @Override
                public void onNegativeExecute() {

                }
            });
        } else {

            // retry background connect
            connectPresenter.backgroundConnect();
        }

    }

    /**
     * Maps the flag to AppState's byte status: 1 for connected, 0 otherwise.
     * onNotifyUpdateFirmware and onUpdateUI compare against 1.
     */
    public void setAppStatus(boolean isConnected) {
        if (isConnected) {
            AppState.getInstance().setStatus((byte) 1);
        } else {
            AppState.getInstance().setStatus((byte) 0);
        }
    }

    /**
     * Refreshes the active fragment only if it is one of the three handled types; with any other
     * fragment nothing happens. The settings screen also has its Apply button disabled on every
     * call, whether connected or not.
     */
    @Override
    public void onUpdateUI() {

        // Update Button On/Off in MainMenuFragment
        boolean visibleMainMenuFragment = getActiveFragment() instanceof MainMenuFragment;
        if (visibleMainMenuFragment) {
            if (AppState.getInstance().getStatus() == 1) {
                ((MainMenuFragment) getActiveFragment()).onHUDConnected();
            } else {
                ((MainMenuFragment) getActiveFragment()).onHUDDisconnected();
            }
        }

        // Update slider & button in SettingsFragment + button Apply
        boolean visibleSettingsFragment = getActiveFragment() instanceof SettingsFragment;
        if (visibleSettingsFragment) {
            boolean isConnected = AppState.getInstance().getStatus() == 1;
            ((SettingsFragment) getActiveFragment()).updateUI(isConnected);

            // disable button Apply
            ((SettingsFragment) getActiveFragment()).disableBtnApply();
        }

        // Update slider & button in SoftwareFragment + button Update
        boolean visibleSoftwareFragment = getActiveFragment() instanceof SoftwareFragment;
        if (visibleSoftwareFragment) {
            boolean isConnected = AppState.getInstance().getStatus() == 1;
            ((SoftwareFragment) getActiveFragment()).updateUI(isConnected);
        }
    }
}
