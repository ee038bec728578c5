package com.evrirel.general.manager;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads fonts from the assets once and keeps them, so every view asking for the same asset gets
 * the same Typeface.
 */
public class FontManager {
    private static FontManager instance;

    private Context context;
    private Map<String, Typeface> fonts = new HashMap<>();

    public static FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager(context.getApplicationContext());
        }
        return instance;
    }

    private FontManager(Context context) {
        this.context = context;
    }

    /**
     * @param asset path of the font in the assets, for example "fonts/Regular.ttf"
     * @return the font, or null when the asset is missing or is no font
     */
    public Typeface getFont(String asset) {
        if (!fonts.containsKey(asset)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
            } catch (RuntimeException ignored) {
            }
            fonts.put(asset, typeface);
        }
        return fonts.get(asset);
    }
}
