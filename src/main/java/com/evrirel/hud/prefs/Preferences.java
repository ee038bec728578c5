package com.evrirel.hud.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evrirel.hud.R;

/**
 * Process-wide wrapper around the default SharedPreferences. The key strings are stored exactly as
 * written, case included. Renaming a key leaves values saved under the old name unread.
 */
public class Preferences {
    /**
     * preferences to store the last SSID
     */
    public static final String WIFI_PREFERENCES_SSID = "WIFI_PREFERENCES_SSID";
    /**
     * preferences to store the last security
     */
    public static final String WIFI_PREFERENCES_SECURITY = "WIFI_PREFERENCES_SECURITY";
    /**
     * preferences to store the last password
     */
    public static final String WIFI_PREFERENCES_PASSWORD = "WIFI_PREFERENCES_PASSWORD";
    /**
     * preferences to store the check "Do not show again"
     */
    public static final String DO_NOT_SHOW_AGAIN = "DO_NOT_SHOW_AGAIN";
    /**
     * Preferences to store HUD Unit Kind
     */
    public static final String HUD_UNIT_KIND = "UNIT_KIND";
    /**
     * Preferences to store HUD Navigation
     */
    public static final String HUD_NAVIGATION = "NAVIGATION";
    /**
     * Preferences to store HUD Distance Display
     */
    public static final String HUD_DISTANCE_DISPLAY = "DISTANCE_DISPLAY";
    /**
     * Preferences to store HUD Cruise Control
     */
    public static final String HUD_CRUISE_CONTROL = "CRUISE_CONTROl";
    /**
     * Preferences to store HUD ETA
     */
    public static final String HUD_ETA = "ETA";
    /**
     * Preferences to store HUD Speed Limit
     */
    public static final String HUD_SPEED_LIMIT = "LIMIT";
    /**
     * Preferences to store HUD Speed Limit Value
     */
    public static final String HUD_SPEED_LIMIT_VALUE = "HUD_SPEED_LIMIT_VALUE";
    /**
     * Preferences to store HUD Demo
     */
    public static final String HUD_DEMO = "DEMO";
    /**
     * Preferences to store HUD Image
     */
    public static final String HUD_IMAGE = "IMAGE";
    /**
     * Preferences to store HUD Brightness Auto
     */
    public static final String HUD_BRIGHTNESS_AUTO = "BRIGHTNESS_AUTO";
    /**
     * Preferences to store HUD Brightness Manual
     */
    public static final String HUD_BRIGHTNESS_MANUAL = "BRIGHTNESS_MANUAL";
    /**
     * Preferences to store HUD Brightness Offset
     */
    public static final String HUD_BRIGHTNESS_OFFSET = "BRIGHTNESS_OFFSET";
    /**
     * Preferences to store HUD Degree Value
     */
    public static final String HUD_DEGREE = "DEGREE";
    /**
     * Preferences to store HUD SSID name
     */
    public static final String HUD_SSID_NAME = "SSID_NAME";

    public static final String IS_IN_WAZE_MODE = "IS_IN_WAZE_MODE";
    public static final String HUD_LEAVING_TEXT = "HUD_LEAVING_TEXT";
    public static final String HUD_COMING_TEXT = "HUD_COMING_TEXT";
    public static final String HUD_LEAVING_COMING = "HUD_LEAVING_COMING";
    public static final String SHOW_DIALOG_CONNECTION_ERROR = "SHOW_DIALOG_CONNECTION_ERROR";
    public static final String HUD_MICOM_MAJOR = "HUD_MICOM_MAJOR";
    public static final String HUD_MICOM_MINOR = "HUD_MICOM_MINOR";
    public static final String HUD_MICOM_REVISION = "HUD_MICOM_REVISION";
    public static final String HUD_LIN_MAJOR = "HUD_LIN_MAJOR";
    public static final String HUD_LIN_MINOR = "HUD_LIN_MINOR";
    public static final String HUD_LIN_REVISION = "HUD_LIN_REVISION";
    public static final String HUD_UI_MAJOR = "HUD_UI_MAJOR";
    public static final String HUD_UI_MINOR = "HUD_UI_MINOR";
    public static final String HUD_UI_REVISION = "HUD_UI_REVISION";
    public static final String HUD_WIFI_MAJOR = "HUD_WIFI_MAJOR";
    public static final String HUD_WIFI_MINOR = "HUD_WIFI_MINOR";
    public static final String HUD_WIFI_REVISION = "HUD_WIFI_REVISION";
    public static final String HUD_SEC_KIND = "SEC_KIND";
    public static final String HUD_SEC_KEY = "SEC_KEY";
    /**
     * The static instance holds a Context for the process lifetime. Pass the application context
     * so no Activity is retained.
     */
    @SuppressLint("StaticFieldLeak")
    private static Preferences instance;
    private SharedPreferences sharedPreferences;
    private Context context;
    private SharedPreferences.Editor editor;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private Preferences() {
    }

    /**
     * Lazy creation has no locking. Call it on one thread, such as the main thread. Call init
     * before any getter or storeValue, or the null fields throw.
     */
    public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    /**
     * @param context the application context
     */
    @SuppressLint("CommitPrefEdits")
    public void init(Context context) {
        // Kept so getStringValue can load the default Wi-Fi password resource.
        this.context = context;
        this.sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // One Editor is created here and shared by every later storeValue call.
        this.editor = this.sharedPreferences.edit();
    }

    /**
     * @param key   the store key in preference
     * @param value the store value in preference
     */
    public void storeValue(String key, Object value) {
        // Only String, Integer, Long, Float and Boolean are written. Null or any other type stores
        // nothing, yet apply still runs.
        if (value instanceof String) {
            this.editor.putString(key, (String) value);
        }
        if (value instanceof Integer) {
            this.editor.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            this.editor.putLong(key, (Long) value);
        }
        if (value instanceof Float) {
            this.editor.putFloat(key, (Float) value);
        }
        if (value instanceof Boolean) {
            this.editor.putBoolean(key, (Boolean) value);
        }
        // apply updates memory at once and writes to disk in the background. A get right after
        // this sees the new value.
        this.editor.apply();
    }

    /**
     * @param key          the name of stored instance
     * @param defaultValue the default value, used if there is no int value stored
     * @return a stored value
     */
    public int getIntValue(String key, int defaultValue) {
        // Throws ClassCastException if the key holds a value that is not an int.
        return this.sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * @param key the name of stored instance
     * @return a stored value
     */
    public boolean getBooleanValue(String key) {
        return this.sharedPreferences.getBoolean(key, false);
    }

    /**
     * @param key          the name of stored instance
     * @param defaultValue default value, used if there is no boolean value stored
     * @return a stored value
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return this.sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * @param key the name of stored instance
     * @return a stored value
     */
    public String getStringValue(String key) {
        // Returns null when nothing is stored, so callers must handle null.
        return this.sharedPreferences.getString(key, null);
    }

    /**
     * @param key          the name of stored instance
     * @param defaultValue default value, used if there is no String value stored
     * @return a stored value
     */

    public String getStringValue(String key, String defaultValue) {
        // For the password key, the passed defaultValue is ignored. The resource
        // hud_wifi_default_password is used instead.
        if (key.equals(WIFI_PREFERENCES_PASSWORD)) {
            return this.sharedPreferences.getString(key, context.getString(R.string.hud_wifi_default_password));
        }
        return this.sharedPreferences.getString(key, defaultValue);
    }

}
