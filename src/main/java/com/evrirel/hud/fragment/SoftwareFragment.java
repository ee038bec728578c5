/*
 * Shows the phone app version and four HUD version triples (micom, LIN, UI, Wi-Fi) read from the
 * activity's HUDValues. It enables the update button only when the app is connected and the
 * activity flags micom, Wi-Fi or UI as needing an update. Pressing that button picks one component
 * in the order Wi-Fi, micom, UI and loads that component's asset name and version from
 * AssetsHelper. After a confirmation dialog, it sends a start request and then the binary through
 * UpdateFilePresenter, while a progress dialog and a 15-second timer run. A background thread can
 * blink the update button until the update is confirmed or the fragment is destroyed.
 */
package com.evrirel.hud.fragment;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrirel.hud.R;
import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.base.BaseFragment;
import com.evrirel.hud.dialog.DialogConfirmFirmware;
import com.evrirel.hud.dialog.DialogOK;
import com.evrirel.hud.dialog.DialogProgress;
import com.evrirel.hud.helper.AssetsHelper;
import com.evrirel.hud.helper.BackgroundHelper;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.CountdownManager;
import com.evrirel.hud.instance.TimerManager;
import com.evrirel.hud.mvp.model.HUDValues;
import com.evrirel.hud.mvp.presenter.UpdateFilePresenter;
import com.evrirel.hud.prefs.BroadcastFilter;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.waze.WazeManager;

/**
 * One click handler serves back, manual and update; the update button gets it only when
 * enableBtnUpdate runs.
 */
public class SoftwareFragment extends BaseFragment implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvAppVersion, tvMicom, tvUI, tvWifi, tvLin;
    public Button btnUpdateFW, btnManual;
    /**
     * Built once in initView and reused for every update attempt.
     */
    private DialogProgress.Build dialogProgress;
    private DialogConfirmFirmware confirmFirmwareDialog;
    /**
     * fwName and the version fields below are filled in onClick for the chosen component and read
     * later when the confirm dialog continues; they stay null and 0 if no update flag was set.
     */
    private String fwName = null;
    private int major = 0, minor = 0, rev = 0;
    private AssetsHelper assetsHelper;
    /**
     * Null when no blink thread is tracked; stopBlinkingButton sets it back to null.
     */
    private Thread blinkingThread;

    private HUDValues hudValues;
    private UpdateFilePresenter filePresenter;

    @Override
    protected int setView() {
        return R.layout.fragment_software;
    }

    @Override
    protected void initView() {
        btnBack = rootView.findViewById(R.id.btnBack);
        tvAppVersion = rootView.findViewById(R.id.tvAppVersion);
        tvMicom = rootView.findViewById(R.id.tvMicom);
        tvUI = rootView.findViewById(R.id.tvUI);
        tvWifi = rootView.findViewById(R.id.tvWifi);
        tvLin = rootView.findViewById(R.id.tvLin);
        btnUpdateFW = rootView.findViewById(R.id.btnUpdateFW);
        btnManual = rootView.findViewById(R.id.btnManual);
        this.dialogProgress = new DialogProgress.Build(context);
        this.confirmFirmwareDialog = new DialogConfirmFirmware(context);
    }

    @Override
    protected void initValue() {
        // Every context access in this class casts to MainActivity, so the fragment must be hosted
        // by that activity.
        hudValues = ((MainActivity) context).getHudValues();
        this.filePresenter = new UpdateFilePresenter();
        assetsHelper = ((MainActivity) context).assetsHelper;
        // Status 1 counts as connected; any other value shows zeros and disables the update
        // button.
        updateUI(AppState.getInstance().getStatus() == 1);
    }

    @Override
    protected void initAction() {
        btnBack.setOnClickListener(this);
        // btnUpdateFW gets no listener here; enableBtnUpdate attaches it, so a button that was
        // never enabled never reaches onClick.
        btnManual.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts the blink thread so it stops posting colour changes after the view is gone.
        stopBlinkingButton();
    }

    //region Blinking Update FW Button
    public void blinkingButtonFW() {
        // Each call starts a new thread and stores it here. After a 300 ms delay it toggles every
        // 300 ms: grey at 600 ms, black at 900 ms, grey at 1200 ms, and so on.
        blinkingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isWhite = false;
                try {
                    Thread.sleep(300);
                    // An interrupt during sleep throws InterruptedException, and the empty catch
                    // ends the thread; an interrupt between sleeps ends it through this check.
                    while (!Thread.currentThread().isInterrupted()) {
                        Thread.sleep(300);
                        if (isWhite) {
                            // Colour changes are posted to the UI thread because views may only be
                            // changed there.
                            getMainActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnUpdateFW.setBackgroundColor(compatUtils.getColor(R.color.black_000000));
                                }
                            });
                            isWhite = false;
                        } else {
                            getMainActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnUpdateFW.setBackgroundColor(compatUtils.getColor(R.color.black_cccccc));
                                }
                            });
                            isWhite = true;
                        }
                    }
                } catch (InterruptedException e) {
                }
            }
        });
        blinkingThread.start();
    }

    private void stopBlinkingButton() {
        // The interrupt is sent only to a live thread, but the field is cleared in every case.
        if (blinkingThread != null) {
            if (blinkingThread.isAlive()) {
                blinkingThread.interrupt();
            }
            blinkingThread = null;
        }
    }
    //endregion

    //region Check App and FW Version
    public void updateUI(boolean connectApp) {
        getPhoneAppVersion();
        // Each triple is joined with dots; for example, major 2, minor 1 and revision 5 give
        // "2.1.5".
        String micomVersion = hudValues.getMicomMajor() + "." + hudValues.getMicomMinor() + "." + hudValues.getMicomRevision();
        tvMicom.setText(micomVersion);

        String linVersion = hudValues.getLinMajor() + "." + hudValues.getLinMinor() + "." + hudValues.getLinRevision();
        tvLin.setText(linVersion);

        String uiVersion = hudValues.getUiMajor() + "." + hudValues.getUiMinor() + "." + hudValues.getUiRevision();
        // A UI version reported as 0.0.0 or 0.0.1 is shown as 1.0.0.
        if (uiVersion.equals("0.0.0") || uiVersion.equals("0.0.1")) {
            uiVersion = "1.0.0";
        }
        tvUI.setText(uiVersion);

        String wifiVersion = hudValues.getWifiMajor() + "." + hudValues.getWifiMinor() + "." + hudValues.getWifiRevision();
        tvWifi.setText(wifiVersion);

        if (connectApp) {
            ((MainActivity) context).checkFWVersion();
            checkFW();
        } else {
            disableBtnUpdate();
            // When disconnected, the versions just written are overwritten with 0.0.0.
            tvMicom.setText("0.0.0");
            tvLin.setText("0.0.0");
            tvUI.setText("0.0.0");
            tvWifi.setText("0.0.0");
        }
    }

    @SuppressLint("SetTextI18n")
    private void getPhoneAppVersion() {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The build number is the fixed value 1000, so a versionName of 1.2 shows as "1.2
            // (Build 1000)".
            tvAppVersion.setText(versionName + " (Build " + 1000 + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void checkFW() {
        // Any one of the three flags enables the button; the LIN version has no flag here.
        if (((MainActivity) context).needUpdateMicom || ((MainActivity) context).needUpdateWifi || ((MainActivity) context).needUpdateUi) {
            enableBtnUpdate();
        } else {
            disableBtnUpdate();
        }
    }
    //endregion

    //region Event Click
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnUpdateFW:
                // Stays -1 if no flag is set; updateFW is still called with it.
                int updateKind = -1;
                // Only one component is updated per click, in the order Wi-Fi, micom, UI;
                // getFWName takes 2 for Wi-Fi, 0 for micom and 1 for UI.
                if (((MainActivity) context).needUpdateWifi) {
                    fwName = assetsHelper.getFWName(2);
                    major = assetsHelper.getWifiMajor();
                    minor = assetsHelper.getWifiMinor();
                    rev = assetsHelper.getWifiRevision();
                    updateKind = Constant.HUD_UPDATE_FILE_START_HUD_WIFI_FW;
                } else if (((MainActivity) context).needUpdateMicom) {
                    fwName = assetsHelper.getFWName(0);
                    major = assetsHelper.getMicomMajor();
                    minor = assetsHelper.getMicomMinor();
                    rev = assetsHelper.getMicomRevision();
                    updateKind = Constant.HUD_UPDATE_FILE_START_HUD_MICOM_FW;
                } else if (((MainActivity) context).needUpdateUi) {
                    fwName = assetsHelper.getFWName(1);
                    major = assetsHelper.getUiMajor();
                    minor = assetsHelper.getUiMinor();
                    rev = assetsHelper.getUiRevision();
                    // The UI asset is paired with the MICOM_NOR start kind.
                    updateKind = Constant.HUD_UPDATE_FILE_START_HUD_MICOM_NOR;
                }

                updateFW(updateKind);
                break;
            case R.id.btnManual:
                getMainPresenter().switchFragment(new ManualFragment());
                break;
        }
    }

    public void enableBtnUpdate() {
        // Calling this again sets the same listener again, which has no extra effect.
        btnUpdateFW.setBackgroundColor(compatUtils.getColor(R.color.black_000000));
        compatUtils.setStyle(R.style.AudiButtonStyle, btnUpdateFW);
        btnUpdateFW.setEnabled(true);
        btnUpdateFW.setOnClickListener(this);
    }

    public void disableBtnUpdate() {
        // The listener stays attached; setEnabled(false) is what stops clicks.
        btnUpdateFW.setTextColor(compatUtils.getColor(R.color.white));
        btnUpdateFW.setBackgroundColor(compatUtils.getColor(R.color.black_cccccc));
        btnUpdateFW.setEnabled(false);
    }
    //endregion

    //region Update FW
    private void updateFW(final int updateKind) {
        confirmFirmwareDialog.show(new DialogConfirmFirmware.OnConfirmListener() {
            @Override
            public void onContinue() {
                // Blinking stops first so the thread cannot overwrite the fixed black background
                // set next.
                stopBlinkingButton();
                btnUpdateFW.setBackgroundColor(Color.BLACK);
                btnUpdateFW.setTextColor(compatUtils.getColor(R.color.selector_color_text));
                confirmFirmwareDialog.dismiss();

                // State 2 is held during the update; the binary-success path and a failed start set
                // it back to 0. The countdown, Waze updates and timer are halted before any transfer
                // starts.
                AppState.getInstance().setState((byte) 2);
                CountdownManager.getInstance().stopCountdown();
                WazeManager.getInstance().setWazePaused(true);
                TimerManager.getInstance().cancel();
                // fwArray goes with the start request; fileSize and binaryArray go with the binary
                // transfer that follows a successful start.
                final byte[] fwArray = BackgroundHelper.getFWArray(context, fwName);
                final long fileSize = BackgroundHelper.getFWSizeFromAssets(context, fwName);
                final byte[] binaryArray = BackgroundHelper.fwToByteArray(context, fwName);

                dialogProgress.setNotice(context.getString(R.string.text_notice_download));
                dialogProgress.show();
                // The binary is sent only from this callback's onSuccess, so the start request
                // must be accepted first.
                filePresenter.updateFileStart(fwArray, updateKind, major, minor, rev, new UpdateFilePresenter.ConfigValueCallback() {
                    @Override
                    public void onSuccess() {
                        // The binary stage runs only when the asset produced a non-empty array.
                        if (binaryArray != null && binaryArray.length > 0) {
                            filePresenter.updateFileBinary(binaryArray, fileSize, new UpdateFilePresenter.UpdateFileCallback() {
                                @Override
                                public void onBegin() {
                                    // The timer is restarted with 15 s on begin and on each reset
                                    // request, so it measures time since the last sign of
                                    // progress.
                                    startTimer(Constant.TIMEOUT_15S);
                                }

                                @Override
                                public void onSuccess() {
                                    // Success stops the timer, sends the end request, closes the
                                    // progress dialog, disables the button, broadcasts
                                    // ACTION_CONNECT_FAILED, shows a success notice, and then sets
                                    // the state to 0.
                                    stopTimerTask();
                                    filePresenter.updateFileEnd();
                                    dialogProgress.dismiss();
                                    disableBtnUpdate();
                                    sendBroadcast(BroadcastFilter.ACTION_CONNECT_FAILED);
                                    DialogOK.show(context, getString(R.string.text_notice_success));
                                    AppState.getInstance().setState((byte) 0);
                                }

                                @Override
                                public void onProgressUpdate(float progress) {
                                    dialogProgress.setProgress();
                                }

                                @Override
                                public void onFailure() {
                                    dialogProgress.dismiss();
                                    sendBroadcast(BroadcastFilter.ACTION_CONNECT_FAILED);
                                }

                                @Override
                                public void onResetTimeOut() {
                                    startTimer(Constant.TIMEOUT_15S);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure() {
                        transferFailed();
                    }

                    @Override
                    public void onResetTimeout() {
                        // Same 15 s restart as the binary stage, applied while waiting for the
                        // start reply.
                        startTimer(Constant.TIMEOUT_15S);
                    }
                });
            }
        });
    }
    //endregion

}
