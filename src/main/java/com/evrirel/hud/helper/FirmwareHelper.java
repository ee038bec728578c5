package com.evrirel.hud.helper;

public class FirmwareHelper {

    /**
     * Any major above 0 passes, and so does minor 7 or higher with major 0.
     */
    public static boolean needGetText(int major, int minor, int revision) {
        // true for firmware 0.6.1 and later
        return major > 0 || minor > 6 || (minor >= 6 && revision >= 1);
    }
}
