/*
 * Decides, for each firmware family, whether the version bundled in the assets is newer than the
 * one the device reports through MainActivity's HUDValues. The context passed in must be that
 * activity.
 */
package com.evrirel.hud.helper;

import android.content.Context;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.mvp.model.HUDValues;

public class VersionHelper {
    private AssetsHelper assetsHelper;
    private HUDValues hudValues;

    public VersionHelper(Context context) {
        assetsHelper = new AssetsHelper(context);
        hudValues = ((MainActivity)context).getHudValues();
    }

    /**
     * Returns true exactly when the asset version is greater in major, then minor, then revision
     * order. Reaching the minor test means the device major is at least the asset major, so that
     * test passes only when the two are equal. Device 1.2.5 against asset 1.3.0 gives true; device
     * 2.0.0 against asset 1.5.0 gives false at the minor test.
     */
    public boolean checkMicom() {

        if (hudValues.getMicomMajor() < assetsHelper.getMicomMajor()) {
            return true;

        } else if (hudValues.getMicomMinor() < assetsHelper.getMicomMinor()) {

            return hudValues.getMicomMajor() <= assetsHelper.getMicomMajor();

        } else if (hudValues.getMicomRevision() < assetsHelper.getMicomRevision()) {

            return hudValues.getMicomMajor() <= assetsHelper.getMicomMajor() && hudValues.getMicomMinor() <= assetsHelper.getMicomMinor();
        } else {
            return false;
        }

    }

    /**
     * Same comparison as checkMicom, applied to the UI fields.
     */
    public boolean checkUi() {

        if (hudValues.getUiMajor() < assetsHelper.getUiMajor()) {
            return true;

        } else if (hudValues.getUiMinor() < assetsHelper.getUiMinor()) {
            return hudValues.getUiMajor() <= assetsHelper.getUiMajor();

        } else if (hudValues.getUiRevision() < assetsHelper.getUiRevision()) {
            return hudValues.getUiMajor() <= assetsHelper.getUiMajor() && hudValues.getUiMinor() <= assetsHelper.getUiMinor();
        } else {
            return false;
        }
    }

    /**
     * Same comparison as checkMicom, applied to the Wi-Fi fields.
     */
    public boolean checkWifi() {

        if (hudValues.getWifiMajor() < assetsHelper.getWifiMajor()) {
            return true;

        } else if (hudValues.getWifiMinor() < assetsHelper.getWifiMinor()) {
            return hudValues.getWifiMajor() <= assetsHelper.getWifiMajor();

        } else if (hudValues.getWifiRevision() < assetsHelper.getWifiRevision()) {
            return hudValues.getWifiMajor() <= assetsHelper.getWifiMajor() && hudValues.getWifiMinor() <= assetsHelper.getWifiMinor();
        } else {
            return false;
        }

    }
}
