/*
 * Returns the default display's width in pixels, using one shared DisplayMetrics.
 */
package com.evrirel.hud.utils;

import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * Overwritten on every call.
     */
    private static DisplayMetrics dm = new DisplayMetrics();

    public static float getScreenWidth(WindowManager mWindowManager) {
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
