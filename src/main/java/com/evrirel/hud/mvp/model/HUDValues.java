/*
 * Holds display settings, a network name and key, and four major, minor, revision version triples
 * as plain fields. Most of them are filled in one pass by setHudValues, which reads from a byte
 * array at offsets given by ACKIndex. setHudValues copies single bytes into int fields and decodes
 * two byte ranges into strings with ByteHelper.toString. It then rewrites a UI version of 0.0.0 or
 * 0.0.1 as 1.0.0. The getters and setters only read and write fields without range checks, and
 * leavingText and comingText are set only through their own setters.
 */
package com.evrirel.hud.mvp.model;

import com.evrirel.hud.helper.ByteHelper;
import com.evrirel.hud.prefs.ACKIndex;

public class HUDValues {

    /**
     * Each int field below that setHudValues fills comes from one signed byte, so after that call
     * its value lies between -128 and 127.
     */
    private int degree;
    private int brightnessAuto;
    private int brightnessManual;
    private int brightnessOffset;
    private int unitKind;
    private int navigation;
    private int leavingComing;
    private int cruiseControl;
    private int eta;
    private int speedLimit;
    private int demo;
    private int image;
    /**
     * Decoded from the SSID byte range by ByteHelper.toString; it stays null until setHudValues or
     * the setter runs.
     */
    private String ssidName;
    private int secKind;
    private String secKey;
    private int micomMajor;
    private int micomMinor;
    private int micomRevision;
    private int linMajor;
    private int linMinor;
    private int linRevision;
    private int uiMajor;
    private int uiMinor;
    private int uiRevision;
    private int wifiMajor;
    private int wifiMinor;
    private int wifiRevision;
    /**
     * setHudValues never touches either text field; both stay null until their setters are called.
     */
    private String leavingText;
    private String comingText;

    /**
     * Every int field starts at 0 and every String at null until setHudValues or a setter fills
     * it.
     */
    public HUDValues() {

    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getBrightnessAuto() {
        return brightnessAuto;
    }

    public void setBrightnessAuto(int brightnessAuto) {
        this.brightnessAuto = brightnessAuto;
    }

    public int getBrightnessManual() {
        return brightnessManual;
    }

    public void setBrightnessManual(int brightnessManual) {
        this.brightnessManual = brightnessManual;
    }

    public int getBrightnessOffset() {
        return brightnessOffset;
    }

    public void setBrightnessOffset(int brightnessOffset) {
        this.brightnessOffset = brightnessOffset;
    }

    public int getUnitKind() {
        return unitKind;
    }

    public void setUnitKind(int unitKind) {
        this.unitKind = unitKind;
    }

    public int getNavigation() {
        return navigation;
    }

    public void setNavigation(int navigation) {
        this.navigation = navigation;
    }

    public int getCruiseControl() {
        return cruiseControl;
    }

    public void setCruiseControl(int cruiseControl) {
        this.cruiseControl = cruiseControl;
    }

    public int getEta() {
        return eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    public int getDemo() {
        return demo;
    }

    public void setDemo(int demo) {
        this.demo = demo;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getLeavingComing() {
        return leavingComing;
    }

    public void setLeavingComing(int leavingComing) {
        this.leavingComing = leavingComing;
    }

    public String getLeavingText() {
        return leavingText;
    }

    public void setLeavingText(String leavingText) {
        this.leavingText = leavingText;
    }

    public String getComingText() {
        return comingText;
    }

    public void setComingText(String comingText) {
        this.comingText = comingText;
    }

    public String getSsidName() {
        return ssidName;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }

    public int getSecKind() {
        return secKind;
    }

    public void setSecKind(int secKind) {
        this.secKind = secKind;
    }

    public String getSecKey() {
        return secKey;
    }

    public void setSecKey(String secKey) {
        this.secKey = secKey;
    }

    public int getMicomMajor() {
        return micomMajor;
    }

    public void setMicomMajor(int micomMajor) {
        this.micomMajor = micomMajor;
    }

    public int getMicomMinor() {
        return micomMinor;
    }

    public void setMicomMinor(int micomMinor) {
        this.micomMinor = micomMinor;
    }

    public int getMicomRevision() {
        return micomRevision;
    }

    public void setMicomRevision(int micomRevision) {
        this.micomRevision = micomRevision;
    }

    public int getLinMajor() {
        return linMajor;
    }

    public void setLinMajor(int linMajor) {
        this.linMajor = linMajor;
    }

    public int getLinMinor() {
        return linMinor;
    }

    public void setLinMinor(int linMinor) {
        this.linMinor = linMinor;
    }

    public int getLinRevision() {
        return linRevision;
    }

    public void setLinRevision(int linRevision) {
        this.linRevision = linRevision;
    }

    public int getUiMajor() {
        return uiMajor;
    }

    public void setUiMajor(int uiMajor) {
        this.uiMajor = uiMajor;
    }

    public int getUiMinor() {
        return uiMinor;
    }

    public void setUiMinor(int uiMinor) {
        this.uiMinor = uiMinor;
    }

    public int getUiRevision() {
        return uiRevision;
    }

    public void setUiRevision(int uiRevision) {
        this.uiRevision = uiRevision;
    }

    public int getWifiMajor() {
        return wifiMajor;
    }

    public void setWifiMajor(int wifiMajor) {
        this.wifiMajor = wifiMajor;
    }

    public int getWifiMinor() {
        return wifiMinor;
    }

    public void setWifiMinor(int wifiMinor) {
        this.wifiMinor = wifiMinor;
    }

    public int getWifiRevision() {
        return wifiRevision;
    }

    public void setWifiRevision(int wifiRevision) {
        this.wifiRevision = wifiRevision;
    }

    /**
     * Overwrites the fields in place from one byte array; nothing is returned and nothing reports
     * whether the array was used.
     */
    public void setHudValues(byte[] bytes) {
        // 123 bytes is the smallest array that reaches index 122, the last version byte. A null or
        // shorter array returns early and leaves every field at its previous value instead of
        // clearing it.
        if (bytes == null || bytes.length < 123) {
            return;
        }
        // Each byte widens to int with its sign, so a raw 0xC8 (200) arrives as -56; any value
        // above 127 comes out negative.
        setDegree(bytes[ACKIndex.POS_DEGREE]); //TYPE_DEGREE
        setBrightnessAuto(bytes[ACKIndex.POS_BRIGHTNESS_AUTO]); //TYPE_BRIGHTNESS_AUTO_CONTROL
        setBrightnessManual(bytes[ACKIndex.POS_BRIGHTNESS_MANUAL]); //TYPE_BRIGHTNESS_MANUAL_CONTROL
        setBrightnessOffset(bytes[ACKIndex.POS_BRIGHTNESS_OFFSET]); //TYPE_BRIGHTNESS_OFFSET_CONTROL
        setUnitKind(bytes[ACKIndex.POS_UNIT_KIND]); //TYPE_UNIT
        setNavigation(bytes[ACKIndex.POS_NAVIGATION]); //TYPE_NAVIGATION_GUIDE
        // leavingComing is read from the byte at POS_DISTANCE, not from a position named after it.
        setLeavingComing(bytes[ACKIndex.POS_DISTANCE]);//TYPE_LEAVING_COMING
        setCruiseControl(bytes[ACKIndex.POS_CRUISE_CONTROL]); //TYPE_CRUISE_CONTROL
        setEta(bytes[ACKIndex.POS_ETA]); //TYPE_ETA
        setSpeedLimit(bytes[ACKIndex.POS_SPEED_LIMIT]); //TYPE_SPEED_LIMIT
        setDemo(bytes[ACKIndex.POS_DEMO]); //TYPE_DEMONSTRATION
        setImage(bytes[ACKIndex.POS_IMAGE]); //TYPE_IMAGE_VALUE

        //TYPE_SSID
        setSsidName(ByteHelper.toString(bytes, ACKIndex.POS_START_SSID, ACKIndex.POS_END_SSID));

        // The SSID spans 14 up to 46, exclusive, and byte 46 itself is read here as the security
        // kind.
        setSecKind(bytes[ACKIndex.POS_SEC_KIND]); //TYPE_SEC_KIND

        //TYPE_SEC_KEY
        setSecKey(ByteHelper.toString(bytes, ACKIndex.POS_START_SEC_KEY, ACKIndex.POS_END_SEC_KEY));

        // The security key spans 47 up to 111, exclusive. Four major, minor, revision triples
        // follow: micom 111 to 113, lin 114 to 116, UI 117 to 119, wifi 120 to 122.
        setMicomMajor(bytes[ACKIndex.POS_MICOM_MAJOR]);
        // Each part of a version is stored on its own, so a version 2.1.3 arrives as the three
        // bytes 2, 1, 3 and is read back through three getters.
        setMicomMinor(bytes[ACKIndex.POS_MICOM_MINOR]);
        setMicomRevision(bytes[ACKIndex.POS_MICOM_REV]);

        setLinMajor(bytes[ACKIndex.POS_LIN_MAJOR]);
        setLinMinor(bytes[ACKIndex.POS_LIN_MINOR]);
        setLinRevision(bytes[ACKIndex.POS_LIN_REV]);

        // The UI triple stored here may be replaced by the check a few lines below.
        setUiMajor(bytes[ACKIndex.POS_UI_MAJOR]);
        setUiMinor(bytes[ACKIndex.POS_UI_MINOR]);
        setUiRevision(bytes[ACKIndex.POS_UI_REV]);

        // The wifi triple ends at the last byte that the length check guarantees; the override
        // below never changes it.
        setWifiMajor(bytes[ACKIndex.POS_WIFI_MAJOR]);
        setWifiMinor(bytes[ACKIndex.POS_WIFI_MINOR]);
        setWifiRevision(bytes[ACKIndex.POS_WIFI_REV]);

        // UI version 0.0.0 or 0.0.1 is reported as 1.0.0
        if (bytes[ACKIndex.POS_UI_MAJOR] == 0 && bytes[ACKIndex.POS_UI_MINOR] == 0 && (bytes[ACKIndex.POS_UI_REV] == 0 || bytes[ACKIndex.POS_UI_REV] == 1)) {
            // The test reads the raw bytes, not the fields, and it runs after the UI setters so
            // these values replace what they stored. If it were placed above them, the raw version
            // would overwrite 1.0.0 again. For example, 0,0,1 becomes 1.0.0, while 0,0,2 or 0,1,0
            // stays as read.
            setUiMajor(1);
            setUiMinor(0);
            setUiRevision(0);
        }

    }
}
