package com.evrirel.hud.mvp.model;

import com.evrirel.hud.helper.ByteHelper;

/**
 * Flat holder for HUD settings and firmware versions, filled from one status frame by
 * setHudValues.
 */
public class HUDValues {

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
    private String leavingText;
    private String comingText;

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
     * Updates fields in place; leavingText and comingText are never set here, so they keep their
     * earlier values.
     */
    public void setHudValues(byte[] bytes) {
        // The last index read is 122, so a frame needs 123 bytes; null or shorter input leaves
        // every field as it was.
        if (bytes == null || bytes.length < 123) {
            return;
        }
        // Bytes 0 and 1 are not read. Java bytes are signed, so a raw 0xC8 is stored as -56, not
        // 200.
        setDegree(bytes[2]); //TYPE_DEGREE
        setBrightnessAuto(bytes[3]); //TYPE_BRIGHTNESS_AUTO_CONTROL
        setBrightnessManual(bytes[4]); //TYPE_BRIGHTNESS_MANUAL_CONTROL
        setBrightnessOffset(bytes[5]); //TYPE_BRIGHTNESS_OFFSET_CONTROL
        setUnitKind(bytes[6]); //TYPE_UNIT
        setNavigation(bytes[7]); //TYPE_NAVIGATION_GUIDE
        setLeavingComing(bytes[8]);//TYPE_LEAVING_COMING
        setCruiseControl(bytes[9]); //TYPE_CRUISE_CONTROL
        setEta(bytes[10]); //TYPE_ETA
        setSpeedLimit(bytes[11]); //TYPE_SPEED_LIMIT
        setDemo(bytes[12]); //TYPE_DEMONSTRATION
        setImage(bytes[13]); //TYPE_IMAGE_VALUE

        //TYPE_SSID
        setSsidName(ByteHelper.toString(bytes, 0x0000000e, 0x0000002e));

        // The SSID bounds above are 0x0e to 0x2e, that is 14 to 46, and byte 46 itself is read
        // here as the security kind.
        setSecKind(bytes[46]); //TYPE_SEC_KIND

        //TYPE_SEC_KEY
        setSecKey(ByteHelper.toString(bytes, 0x0000002f, 0x0000006f));

        // The security key bounds above are 0x2f to 0x6f, that is 47 to 111. Four major, minor,
        // revision triples follow: micom 111 to 113, lin 114 to 116, UI 117 to 119, wifi 120 to
        // 122.
        setMicomMajor(bytes[111]);
        setMicomMinor(bytes[112]);
        setMicomRevision(bytes[113]);

        setLinMajor(bytes[114]);
        setLinMinor(bytes[115]);
        setLinRevision(bytes[116]);

        setUiMajor(bytes[117]);
        setUiMinor(bytes[118]);
        setUiRevision(bytes[119]);

        setWifiMajor(bytes[120]);
        setWifiMinor(bytes[121]);
        setWifiRevision(bytes[122]);

        // UI version 0.0.0 or 0.0.1 is reported as 1.0.0
        if (bytes[117] == 0 && bytes[118] == 0 && (bytes[119] == 0 || bytes[119] == 1)) {
            // This override must stay after the raw UI setters above, or they would overwrite the
            // 1.0.0. The other version triples get no such mapping.
            setUiMajor(1);
            setUiMinor(0);
            setUiRevision(0);
        }

    }
}
