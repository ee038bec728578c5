package com.evrirel.hud;

import android.app.Application;

import com.evrirel.hud.helper.MultiNetworkHelper;
import com.evrirel.hud.prefs.Preferences;

/**
 * Sets up the process-wide helpers before any screen starts.
 */
public class HUDApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Preferences.getInstance().init(this);
        MultiNetworkHelper.getInstance().init(this);
    }
}
