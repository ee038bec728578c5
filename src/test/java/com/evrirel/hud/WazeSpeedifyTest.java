/*
 * Tests the Waze map and Speedify rows of MainActivity, and the path from Waze SDK messages to HUD
 * packets. Installed apps are faked through ShadowPackageManager and mobile data through the
 * TelephonyManager shadow. Messages are sent through the handle WazeManager exposes, and the
 * packets `hud` then holds are compared byte for byte. Preferences, SpeedifyManager and
 * WazeManager are singletons, so each test sets the flags it relies on itself.
 */
package com.evrirel.hud;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.activity.WazeActivity;
import com.evrirel.hud.helper.DateHelper;
import com.evrirel.hud.prefs.Preferences;
import com.evrirel.hud.speedify.SpeedifyManager;
import com.evrirel.hud.waze.TBTValue;
import com.evrirel.hud.waze.WazeManager;
import com.evrirel.hud.waze.WazeProtocol;
import com.sollevel.sdk.WazeSDKManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WazeSpeedifyTest extends AppTestBase {

    private static final String SPEEDIFY = "com.speedify.speedifyandroid";
    private static final String NAVIGATION = "com.sollevel";

    /** Installs an app through the host's package manager, with a launcher activity. */
    private void install(String packageName, String version) {
        // Besides the PackageInfo, registers a packageName.Main activity with a MAIN/LAUNCHER
        // filter. Without it, a launch-intent lookup for the package would find nothing.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
    }

    private void mobileData(boolean on) {
        // Points the default data subscription at this same TelephonyManager, so a
        // per-subscription lookup sees the data state set here.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(
                android.telephony.SubscriptionManager.getDefaultDataSubscriptionId(), telephony);
        shadowOf(telephony).setDataEnabled(on);
    }

    private static Intent started(MainActivity activity) {
        // Each call pops one intent, or null, so a check after a click sees only what that click
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * `what` is the ordinal of the SDK enum and the data holds one string. A RemoteException fails
     * the test. Work the message hands to other threads still needs waitUntil afterwards.
     */
    private void send(WazeSDKManager.Waze_Message message, String key, String value) {
        Message msg = Message.obtain(null, message.ordinal());
        Bundle data = new Bundle();
        data.putString(key, value);
        msg.setData(data);
        try {
            WazeManager.getInstance().getWazeMessage().send(msg);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    @Test
    public void theWazeMapRowChecksSpeedifyThenConnectsIt() throws Exception {
        MainActivity activity = connected();
        click(activity, R.id.viewWazeMap);
        // Without Speedify installed, the row opens its store page.
        assertEquals("https://play.google.com/store/apps/details?id=" + SPEEDIFY, started(activity).getDataString());

        install(SPEEDIFY, "5.2.0");
        install(NAVIGATION, "4.90");
        mobileData(false);
        click(activity, R.id.viewWazeMap);
        // Both apps are installed but data is off: nothing starts, and the notice shows the
        // mobile-data text.
        assertNull(started(activity));
        assertEquals(activity.getString(R.string.mobile_data_disabled),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNotice)).getText().toString());

        mobileData(true);
        click(activity, R.id.viewWazeMap);
        Uri connect = started(activity).getData();
        assertEquals("speedify", connect.getScheme());
        assertEquals("/V1.0/connect", connect.getPath());
        assertEquals("hud://com.evrirel.hud", connect.getQueryParameter("callbackURL"));
    }

    @Test
    public void speedifysCallbackOpensWazeActivityWhichInitsTheSdk() throws Exception {
        install(NAVIGATION, "4.90");
        MainActivity activity = connected();
        // A callback with no response leaves Speedify disconnected. One whose JSON response holds
        // state 6 marks it connected.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hud://com.evrirel.hud")));
        assertFalse(SpeedifyManager.getInstance().isSpeedifyConnected());
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hud://com.evrirel.hud?response="
                + Uri.encode("{\"state\":6}"))));
        assertTrue(SpeedifyManager.getInstance().isSpeedifyConnected());
        advance(10);
        Intent waze = started(activity);
        assertEquals(WazeActivity.class.getName(), waze.getComponent().getClassName());

        // WazeActivity finishes itself during setup after storing Waze mode and clearing the
        // reload flag.
        WazeActivity wazeActivity = Robolectric.buildActivity(WazeActivity.class, waze).setup().get();
        assertTrue(wazeActivity.isFinishing());
        assertTrue(Preferences.getInstance().getBooleanValue("IS_IN_WAZE_MODE"));
        assertFalse(SpeedifyManager.getInstance().isNeedReloadWaze());

        // The navigation app is opened from WazeActivity, with the dock flag set and a Messenger
        // extra attached.
        WazeSDKManager.getInstance().openWaze();
        Intent navigation = shadowOf(wazeActivity).getNextStartedActivity();
        assertEquals(NAVIGATION, navigation.getComponent().getPackageName());
        assertTrue(navigation.getBooleanExtra("UseBottomDockButton", false));
        assertTrue(navigation.getParcelableExtra("Messenger") != null);
    }

    @Test
    public void navigationMessagesBecomeHudPackets() throws Exception {
        connected();
        send(WazeSDKManager.Waze_Message.Waze_Message_DISTANCE, "DISTANCE_METERS", "1200");
        waitUntil(() -> hud.packets(0x53).size() == 1);
        // Distances arrive as strings and go out as a size byte and 4 bytes little-endian: 1200 is
        // 0x04B0, sent as B0 04 00 00.
        assertArrayEquals(new byte[]{0x7B, 0x53, 4, (byte) 0xB0, 0x04, 0, 0}, hud.packets(0x53).get(0));

        send(WazeSDKManager.Waze_Message.Waze_Message_ETA_DISTANCE, "ETA_DISTANCE", "5000");
        waitUntil(() -> hud.packets(0x56).size() == 1);
        // 5000 is 0x1388, sent as 88 13 00 00.
        assertArrayEquals(new byte[]{0x7B, 0x56, 4, (byte) 0x88, 0x13, 0, 0}, hud.packets(0x56).get(0));

        send(WazeSDKManager.Waze_Message.Waze_Message_ETA, "ETA_MINUTES", "15");
        waitUntil(() -> hud.packets(0x52).size() == 1);
        // The ETA packet holds a size byte and then 7 clock characters, such as 03:15PM. Only that
        // shape is checked, and convertDate is tested directly: 725 minutes gives 12:05PM and 30
        // gives 12:30AM.
        assertEquals(10, hud.packets(0x52).get(0).length);
        assertTrue(new String(hud.packets(0x52).get(0), 3, 7).matches("(0[1-9]|1[0-2]):[0-5][0-9][AP]M"));
        assertEquals("12:05PM", DateHelper.convertDate(app, 12 * 60 + 5));
        assertEquals("12:30AM", DateHelper.convertDate(app, 30));

        send(WazeSDKManager.Waze_Message.Waze_Message_INSTRUCTION, "INSTRUCTION", "6");
        send(WazeSDKManager.Waze_Message.Waze_Message_INSTRUCTION, "INSTRUCTION", "1");
        // Instruction 6 yields no 0x51 packet: once instruction 1 is sent, the count is one and
        // that packet holds 1.
        waitUntil(() -> hud.packets(0x51).size() == 1);
        assertArrayEquals(new byte[]{0x7B, 0x51, 1, 1}, hud.packets(0x51).get(0));

        send(WazeSDKManager.Waze_Message.Waze_Message_INSTRUCTION_EXIT, "INSTRUCTION_EXIT", "2");
        waitUntil(() -> hud.packets(0x51).size() == 2);
        assertEquals(0x22, hud.packets(0x51).get(1)[3]);

        send(WazeSDKManager.Waze_Message.Waze_Message_DIRECTION_SIDE, "LEFT_LANE", "true");
        waitUntil(() -> hud.packets(0x55).size() == 1);
        assertArrayEquals(new byte[]{0x7B, 0x55, 1, 0}, hud.packets(0x55).get(0));

        // No wait can prove that something doesn't happen, so a fixed sleep gives any send time to
        // occur before the count is checked.
        WazeManager.getInstance().setWazePaused(true);
        send(WazeSDKManager.Waze_Message.Waze_Message_DISTANCE, "DISTANCE_METERS", "900");
        Thread.sleep(300);
        assertEquals(1, hud.packets(0x53).size());
    }

    @Test
    public void connectionStatusSwitchesWazeModeOnTheHud() throws Exception {
        install(SPEEDIFY, "5.2.0");
        MainActivity activity = connected();
        send(WazeSDKManager.Waze_Message.Waze_Message_CONNECTION_STATUS, "STATUS", "true");
        // With Speedify installed, STATUS true gives Waze mode 1 on the HUD once two units have
        // passed.
        advance(2);
        waitUntil(() -> hud.packets(0x50).size() == 1);
        assertArrayEquals(new byte[]{0x7B, 0x50, 1, 1}, hud.packets(0x50).get(0));

        // Both flags are set by hand so that STATUS false has something to undo. It sends mode 0,
        // clears both flags and opens Speedify's disconnect URL.
        Preferences.getInstance().storeValue("IS_IN_WAZE_MODE", true);
        SpeedifyManager.getInstance().setSpeedifyConnected(true);
        send(WazeSDKManager.Waze_Message.Waze_Message_CONNECTION_STATUS, "STATUS", "false");
        waitUntil(() -> hud.packets(0x50).size() == 2);
        assertArrayEquals(new byte[]{0x7B, 0x50, 1, 0}, hud.packets(0x50).get(1));
        assertFalse(Preferences.getInstance().getBooleanValue("IS_IN_WAZE_MODE"));
        assertFalse(SpeedifyManager.getInstance().isSpeedifyConnected());
        assertEquals("/V1.0/disconnect", started(activity).getData().getPath());
    }

    @Test
    public void tbtValueMapsInstructionsAndRoundaboutExits() {
        // 20 and -1 both map to NONE. Roundabout exits 0 and 15 have their own constants, while 16
        // maps to NONE.
        assertEquals(WazeProtocol.TBT_PACKET_TURN_LEFT, TBTValue.getInstructionVal(1));
        assertEquals(WazeProtocol.TBT_ROUNDABOUT_EXIT_U, TBTValue.getInstructionVal(14));
        assertEquals(WazeProtocol.TBT_U_TURN, TBTValue.getInstructionVal(19));
        assertEquals(WazeProtocol.TBT_PACKET_NAV_INSTR_NONE, TBTValue.getInstructionVal(20));
        assertEquals(WazeProtocol.TBT_PACKET_NAV_INSTR_NONE, TBTValue.getInstructionVal(-1));
        assertEquals(WazeProtocol.TBT_ROUNDABUT_ENTER_EXIT_0, TBTValue.getRoundAbout(0));
        assertEquals(WazeProtocol.TBT_ROUNDABUT_ENTER_EXIT_15, TBTValue.getRoundAbout(15));
        assertEquals(WazeProtocol.TBT_PACKET_NAV_INSTR_NONE, TBTValue.getRoundAbout(16));
    }

    @Test
    public void theSpeedifyRowOpensSpeedifyOrItsStorePage() throws Exception {
        MainActivity activity = connected();
        click(activity, R.id.viewSpeedify);
        assertEquals("https://play.google.com/store/apps/details?id=" + SPEEDIFY, started(activity).getDataString());

        install(SPEEDIFY, "5.1.5");
        click(activity, R.id.viewSpeedify);
        Intent open = started(activity);
        assertEquals("speedify://", open.getDataString());
        assertEquals(app.getPackageName(), open.getStringExtra("AppID"));
    }
}
