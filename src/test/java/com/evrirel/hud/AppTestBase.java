package com.evrirel.hud;

import android.Manifest;
import android.app.Activity;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.prefs.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stub.HudStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its manifest under Robolectric. The app's singletons live for the whole
 * process, as on a phone; each test starts them afresh, with AsyncTask's serial queue of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Context app = RuntimeEnvironment.getApplication();
    private final ExecutorService asyncTasks = Executors.newSingleThreadExecutor();
    protected HudStub hud;
    protected ActivityController<MainActivity> main;

    @Before
    public void freshProcess() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
        for (String name : new String[]{"instance.AppState", "instance.SocketManager", "instance.TimerManager",
                "instance.CountdownManager", "speedify.SpeedifyManager", "waze.WazeManager",
                "waze.WazeCommandManager", "dialog.HUDAlertDialog", "dialog.DialogOK",
                "dialog.DialogConfirmFirmware"}) {
            Class<?> singleton = Class.forName("com.evrirel.hud." + name);
            for (Field field : singleton.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && (type == singleton
                        || type == android.app.AlertDialog.class || type == Context.class
                        || type == java.net.Socket.class || type == java.util.Timer.class)) {
                    field.setAccessible(true);
                    if (field.get(null) instanceof java.util.Timer) {
                        // the keep-alive of an earlier run must not talk on this run's socket
                        ((java.util.Timer) field.get(null)).cancel();
                    }
                    field.set(null, null);
                }
            }
        }
        Field sdk = Class.forName("com.sollevel.sdk.WazeSDKManager").getDeclaredField("instance");
        sdk.setAccessible(true);
        sdk.set(null, null);
    }

    @After
    public void endProcess() throws InterruptedException {
        if (main != null) {
            com.evrirel.hud.instance.TimerManager.getInstance().cancel();
            com.evrirel.hud.instance.SocketManager.getInstance().destroy();
        }
        if (hud != null) {
            hud.stop();
        }
        asyncTasks.shutdownNow();
        // a connect task waits out its interrupt; ended here, its result can't reach the next test
        asyncTasks.awaitTermination(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    protected void startHud() throws Exception {
        hud = new HudStub(Constant.SOCKET_PORT);
        hud.start();
    }

    /** MainActivity as the app opens it, with the runtime permissions granted. */
    protected MainActivity startMain() {
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** The phone joins the HUD's Wi-Fi: the system's network-state broadcast. */
    protected void wifiConnected() {
        joined("HUD");
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        idle();
    }

    /** The network the phone is on, as the system reports it; null: none. */
    protected void joined(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Starts the app, joins the HUD's Wi-Fi and waits for the ACK. */
    protected MainActivity connected() throws Exception {
        if (hud == null) {
            startHud();
        }
        MainActivity activity = startMain();
        wifiConnected();
        waitUntil(() -> com.evrirel.hud.instance.AppState.getInstance().getStatus() == 1);
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the app's own threads do the rest. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        idle();
    }

    protected static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
