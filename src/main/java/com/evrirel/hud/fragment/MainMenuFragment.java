/*
 * The main menu screen. Its six entries open the settings, imprint, legal and software screens
 * through the main presenter, start the map mode, or open the companion connection app's UI (or
 * its store page when it is not installed). The imprint, legal and software rows are passed to
 * TouchEffect.addAlpha together with their divider and label views. On each resume it reads the
 * app status, where 1 means connected, and calls onHUDConnected, which enables the map and
 * connection entries. onHUDDisconnected changes nothing.
 */
package com.evrirel.hud.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evrirel.hud.R;
import com.evrirel.hud.base.BaseConnectFragment;
import com.evrirel.hud.helper.TouchEffect;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.speedify.SpeedifyManager;

public class MainMenuFragment extends BaseConnectFragment implements View.OnClickListener {

    private View viewSettings, viewWazeMap, viewSpeedify, viewImprint, viewLegal, viewSoftware;

    @Override
    protected int setView() {
        return R.layout.fragment_main_menu;
    }

    @Override
    protected void initView() {
        viewSettings = rootView.findViewById(R.id.viewSettings);
        viewWazeMap = rootView.findViewById(R.id.viewWazeMap);
        viewSpeedify = rootView.findViewById(R.id.viewSpeedify);
        viewImprint = rootView.findViewById(R.id.viewImprint);
        viewLegal = rootView.findViewById(R.id.viewLegal);
        viewSoftware = rootView.findViewById(R.id.viewSoftware);

        View imprintdivider = rootView.findViewById(R.id.v_ImprintLine);
        View legaldivider = rootView.findViewById(R.id.v_LegalLine);
        View softwaredivider = rootView.findViewById(R.id.v_SoftwareLine);
        TextView mImprint = rootView.findViewById(R.id.tv_imprint);
        TextView mLegal = rootView.findViewById(R.id.tv_legal);
        TextView mSoftware = rootView.findViewById(R.id.tv_software);

        TouchEffect.addAlpha(getActivity(), viewImprint, imprintdivider, mImprint);
        TouchEffect.addAlpha(getActivity(), viewLegal, legaldivider, mLegal);
        TouchEffect.addAlpha(getActivity(), viewSoftware, softwaredivider, mSoftware);
    }

    @Override
    protected void initAction() {
        viewSettings.setOnClickListener(this);
        viewWazeMap.setOnClickListener(this);
        viewSpeedify.setOnClickListener(this);
        viewImprint.setOnClickListener(this);
        viewLegal.setOnClickListener(this);
        viewSoftware.setOnClickListener(this);
    }

    @Override
    protected void initValue() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewSettings:
                getMainPresenter().switchFragment(new SettingsFragment());
                break;

            case R.id.viewWazeMap:
                // The starting flag is set on the shared manager before openWazeMap runs.
                SpeedifyManager.getInstance().setSpeedifyStarting(true);
                openWazeMap();
                break;

            case R.id.viewSpeedify:
                // When the check returns false, the store page is opened in a viewer and the break
                // skips openUI.
                if (!SpeedifyManager.getInstance().checkForSpeedify()) {
                    Intent browserIntent;
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.speedify.speedifyandroid"));
                    startActivity(browserIntent);
                    break;
                }
                SpeedifyManager.getInstance().openUI();
                break;

            case R.id.viewImprint:
                getMainPresenter().switchFragment(new ImprintFragment());
                break;

            case R.id.viewLegal:
                getMainPresenter().switchFragment(new LegalFragment());
                break;

            case R.id.viewSoftware:
                getMainPresenter().switchFragment(new SoftwareFragment());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any status other than 1 takes the disconnected branch, including the 0 that Alive and
        // ConnectionPacket set on failure.
        if (AppState.getInstance().getStatus() == 1)
            onHUDConnected();
        else
            onHUDDisconnected();
    }

    @Override
    public void onHUDConnected() {
        viewWazeMap.setEnabled(true);
        viewSpeedify.setEnabled(true);
    }

    @Override
    public void onHUDDisconnected() {

    }
}
