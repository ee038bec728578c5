package com.sollevel.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;

/**
 * STAND-IN for the navigation app's SDK, which can't be had here. It keeps what initSDK is given,
 * starts the navigation app (package com.sollevel) with the settings, and names the messages the
 * navigation app sends to the Messenger: Message.what is the ordinal of Waze_Message.
 */
public class WazeSDKManager {

    private static final String NAVIGATION_PACKAGE = "com.sollevel";

    private static WazeSDKManager instance;

    private Context context;
    private Messenger messenger;
    private WazeSDKSettings settings;

    public enum Waze_Message {
        Waze_Message_ROUTE,
        Waze_Message_UNUSED,
        Waze_Message_ETA,
        Waze_Message_DISTANCE,
        Waze_Message_ETA_DISTANCE,
        Waze_Message_INSTRUCTION_EXIT,
        Waze_Message_CONNECTION_STATUS,
        Waze_Message_DIRECTION_SIDE,
        Waze_Message_INSTRUCTION
    }

    public static WazeSDKManager getInstance() {
        if (instance == null) {
            instance = new WazeSDKManager();
        }
        return instance;
    }

    /**
     * @return the navigation app's installed version, or "" when it is not installed
     */
    public String getWazebuildnumber(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(NAVIGATION_PACKAGE, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void initSDK(Context context, Messenger messenger, WazeSDKSettings settings) {
        this.context = context;
        this.messenger = messenger;
        this.settings = settings;
    }

    /**
     * Starts the navigation app with the settings and the Messenger it reports to; nothing
     * happens before initSDK or while the app is missing.
     */
    public void openWaze() {
        if (context == null) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(NAVIGATION_PACKAGE);
        if (intent != null) {
            intent.putExtras(settings.getBundle());
            intent.putExtra("Messenger", messenger);
            context.startActivity(intent);
        }
    }

    public void terminateSDK() {
        context = null;
        messenger = null;
        settings = null;
    }
}
