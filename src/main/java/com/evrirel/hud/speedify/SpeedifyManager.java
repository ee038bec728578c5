package com.evrirel.hud.speedify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evrirel.general.utils.Log;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedifyManager {

    /**
     * State codes 1 to 7; processIntent passes on the state int from a reply without checking it
     * against these.
     */
    public static final int STATE_LOGGING_IN = 1;
    public static final int STATE_LOGGED_IN = 2;
    public static final int STATE_AUTO_CONNECTING = 3;
    public static final int STATE_CONNECTING = 4;
    public static final int STATE_DISCONNECTING = 5;
    public static final int STATE_CONNECTED = 6;
    public static final int STATE_OVERLIMIT = 7;
    private static final String TAG = "SpeedifyManager";
    private static final String CALLBACKURL = "hud://com.evrirel.hud";
    private static final String SPEEDIFYAPIDOMAIN = "api.speedify.com";
    private static final String SPEEDIFYAPIVERSION = "V1.0";
    private static final String EXTRA_APP_ID = "AppID";
    private static final String SPEEDIFY_PACKAGE_NAME = "com.speedify.speedifyandroid";

    /**
     * Lowest accepted version as major, minor and patch; checkForSpeedify compares it part by
     * part.
     */
    private static final int[] SPEEDIFYMINIMUMVERSION = {5, 1, 5};
    private static String SPEEDIFYAPISCHEME = "speedify://";
    /**
     * The singleton keeps the Context given to init for as long as this static field holds it.
     */
    @SuppressLint("StaticFieldLeak")
    private static SpeedifyManager instance;
    private Context context;
    private boolean isSpeedifyConnected = false;
    private boolean needReloadWaze = true;

    private boolean isSpeedifyStarting = false;

    private SpeedifyManager() {

    }

    public static SpeedifyManager getInstance() {
        if (instance == null)
            instance = new SpeedifyManager();

        return instance;
    }

    /**
     * Must run before checkForSpeedify or any send, since they all go through this context.
     */
    public void init(Context context) {
        this.context = context;
    }

    private static Uri.Builder getSpeedifyApiScheme() {
        return Uri.parse(SPEEDIFYAPISCHEME).buildUpon();
    }

    private static Uri.Builder getSpeedifyApiUri() {
        return Uri.parse(SPEEDIFYAPISCHEME + SPEEDIFYAPIDOMAIN + "/" + SPEEDIFYAPIVERSION + "/").buildUpon()
                .appendQueryParameter("callbackURL", CALLBACKURL);
    }

    public boolean isSpeedifyConnected() {
        return isSpeedifyConnected;
    }

    public void setSpeedifyConnected(boolean speedifyConnected) {
        isSpeedifyConnected = speedifyConnected;
    }

    public boolean isNeedReloadWaze() {
        return needReloadWaze;
    }

    /**
     * Starts true; each change is logged.
     */
    public void setNeedReloadWaze(boolean needReloadWaze) {
        Log.d(TAG, "Need reload Waze: " + needReloadWaze);
        this.needReloadWaze = needReloadWaze;
    }

    public boolean isSpeedifyStarting() {
        return isSpeedifyStarting;
    }

    public void setSpeedifyStarting(boolean speedifyStarting) {
        this.isSpeedifyStarting = speedifyStarting;
    }

    /**
     * Compares the first three number parts of versionName with 5.1.5 from left to right and stops at
     * the first difference. For example, 5.2.0 passes at the second part, 5.1.4 fails at the
     * third, and 5.1.5 passes once all parts tie. Returns false when the package is not installed.
     */
    public boolean checkForSpeedify() {
        final PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = pm.getPackageInfo(SPEEDIFY_PACKAGE_NAME, PackageManager.GET_META_DATA);
            String appVersion = pkgInfo.versionName;
            // A suffix such as "-beta" is left out, and a missing part counts as 0.
            String[] strVersion = appVersion.split("\\D+");

            for (int i = 0; i < SPEEDIFYMINIMUMVERSION.length; i++) {
                // For "5.1" the third part counts as 0, below 5, so the check fails there.
                int appVersionNumber = i < strVersion.length ? Integer.parseInt(strVersion[i]) : 0;
                if (appVersionNumber < SPEEDIFYMINIMUMVERSION[i]) { // Invalid version
                    return false;
                } else if (appVersionNumber > SPEEDIFYMINIMUMVERSION[i]) { // Valid version
                    return true;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Not installed, or a version name that is missing or has no number in front.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks for a connection with server=auto. It leaves isSpeedifyConnected alone, so that flag
     * changes only through setSpeedifyConnected or sendDisconnect. Any exception, such as from
     * startActivity, is logged and dropped.
     */
    public void sendConnect() {
        Log.e(TAG, "Send connect");
        try {
            Uri.Builder builder = getSpeedifyApiUri();
            builder.appendPath("connect");
            builder.appendQueryParameter("server", "auto");
            sendMessage(builder.build());
        } catch (Exception e) {
            Log.e(TAG, "failed to send connect");
        }
    }

    public void sendDisconnect() {
        Log.e(TAG, "Send disconnect");
        try {
            Uri.Builder builder = getSpeedifyApiUri();
            builder.appendPath("disconnect");
            sendMessage(builder.build());
        } catch (Exception e) {
            Log.e(TAG, "failed to send disconnect");
        }
        // Runs even when the link failed or was never sent, so the flag reads false after any
        // disconnect request.
        SpeedifyManager.getInstance().setSpeedifyConnected(false);
    }

    public void sendLogout() {
        try {
            Uri.Builder builder = getSpeedifyApiUri();
            builder.appendPath("logout");
            sendMessage(builder.build());
        } catch (Exception e) {
            Log.e(TAG, "failed to send logout");
        }
    }

    /**
     * Opens the app itself with the bare scheme link; the failure log text says status.
     */
    public void openUI() {
        try {
            Uri.Builder builder = getSpeedifyApiScheme();
            sendMessage(builder.build());
        } catch (Exception e) {
            Log.e(TAG, "failed to send status");
        }
    }

    /**
     * Does nothing when Speedify is missing or older than 5.1.5, and callers get no signal in that
     * case. The AppID extra carries this app's package name.
     */
    private void sendMessage(Uri data) {
        if (checkForSpeedify()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, data);
            intent.putExtra(EXTRA_APP_ID, context.getPackageName());
            context.startActivity(intent);
        }
    }

    /**
     * Takes the "response" query value, URL-decodes it, checks it parses as JSON, then maps it
     * with Gson and reports its state. A null intent, null data or a link without a response is
     * ignored, and parse errors are only printed.
     */
    public void processIntent(Intent intent, OnSpeedifyCallback onSpeedifyCallback) {
        SpeedifyCallback speedifyCallback;
        if (intent != null) {
            Uri data = intent.getData();
            // A link without a response carries no state to report.
            if (data != null && data.getQueryParameter("response") != null) {
                try {
                    // Logs the whole link with its escapes decoded.
                    Log.d(TAG, URLDecoder.decode(data.toString(), "utf-8"));
                    String response = data.getQueryParameter("response");
                    // getQueryParameter has already decoded the value once, and URLDecoder decodes
                    // it again, which also turns any '+' into a space. A value that is not a JSON
                    // object throws JSONException, which is only printed.
                    JSONObject json = new JSONObject(URLDecoder.decode(response, "utf-8"));
                    String jsonString = json.toString();
                    Log.d(TAG, "Response JSON: " + jsonString);
                    // The JSONObject pass only checks the text; Gson maps the re-serialised string
                    // into SpeedifyCallback.
                    Gson gson = new Gson();
                    speedifyCallback = gson.fromJson(jsonString,
                            SpeedifyCallback.class);
                    // With no callback, the reply is still parsed but nothing is reported.
                    if (onSpeedifyCallback != null) {
                        onSpeedifyCallback.onCurrentSpeedifyState(speedifyCallback.getState());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives the state int from each parsed reply, on the thread that called processIntent.
     */
    public interface OnSpeedifyCallback {
        void onCurrentSpeedifyState(int state);
    }

}
