/*
 * Wraps two calls whose form depends on the Android version: resolving a color resource and
 * applying a text style to a Button.
 */
package com.evrirel.hud.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

/**
 * File includes compatibility facades to deal with older APIs
 */
public class CompatUtils {

    private Context context;

    public CompatUtils(Context context){
        this.context = context;
    }

    /**
     * color is a resource ID; ContextCompat returns the resolved ARGB value.
     */
    public int getColor(int color) {
        return ContextCompat.getColor(context, color);
    }

    @SuppressWarnings("deprecation")
    public void setStyle(int style, View view) {
        // Views other than Button are left unchanged; from API 23 the context-free
        // setTextAppearance is used.
        if (view instanceof Button) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Button) view).setTextAppearance(style);
            } else {
                ((Button) view).setTextAppearance(context, style);
            }
        }
    }
}
