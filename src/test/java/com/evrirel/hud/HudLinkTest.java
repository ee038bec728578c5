/*
 * Exercises the link between the app and a HudStub listening on the app's socket port: the values
 * reported after connecting, what happens when the link ends, joining the HUD's Wi-Fi from another
 * network, the error dialog when nothing answers, and which firmware versions make the app ask for
 * the home texts. Tests wait on AppState's status (1 connected, 0 not) and on the packets the stub
 * has recorded by type, because the app talks to the stub on its own threads.
 */
package com.evrirel.hud;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.fragment.SoftwareFragment;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.mvp.model.HUDValues;
import com.evrirel.hud.prefs.Preferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import stub.HudStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HudLinkTest extends AppTestBase {

    /**
     * Reads a text view from the view of whatever fragment is active, so it only works after the
     * wanted screen has been opened.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.presenter.fragmentNavigator.getActiveFragment().getView().findViewById(id))
                .getText().toString();
    }

    @Test
    public void theAckFillsTheScreensAndAFreshAckFollowsALostLink() throws Exception {
        startHud();
        // The four comma-separated versions fill the Software screen; the second one, 0.0.7, comes
        // back as LIN revision 7.
        hud.setVersions("1.2.3,0.0.7,1.2.3,1.2.3");
        hud.setConfig(2, 60);
        hud.setWifi("Car HUD", "secret-key", 3);
        MainActivity activity = connected();

        HUDValues values = activity.getHudValues();
        assertEquals(60, values.getDegree());
        assertEquals("Car HUD", values.getSsidName());
        assertEquals("secret-key", values.getSecKey());
        assertEquals(7, values.getLinRevision());
        assertTrue("Waze map follows the link", activity.findViewById(R.id.viewWazeMap).isEnabled());

        click(activity, R.id.viewSoftware);
        assertEquals("1.2.3", text(activity, R.id.tvMicom));
        assertEquals("0.0.7", text(activity, R.id.tvLin));
        assertFalse("bundled firmware is not newer", activity.findViewById(R.id.btnUpdateFW).isEnabled());
        activity.onBackPressed();

        // the HUD is switched off and on again with other values: the keep-alive finds the lost
        // link and the app connects again
        hud.stop();
        // A new stub on the same port stands for the restarted HUD; its packet lists start empty,
        // so the counts below cover only the new connection.
        hud = new HudStub(com.evrirel.hud.prefs.Constant.SOCKET_PORT);
        hud.setVersions("1.1.0,0.0.1,0.0.1,1.0.0");
        hud.setConfig(2, 75);
        hud.setWifi("Other HUD", "other-key", 2);
        hud.start();
        // Waiting for status 0 first makes sure the status 1 below comes from the new connect and
        // not the old link; exactly one 0x01 packet at the new stub means one connect.
        waitUntil(() -> AppState.getInstance().getStatus() == 0);
        waitUntil(() -> AppState.getInstance().getStatus() == 1 && hud.packets(0x01).size() == 1);
        // The test pressed back earlier, so reaching the Software screen here means the app opened
        // it by itself.
        waitUntil(() -> activity.presenter.fragmentNavigator.getActiveFragment() instanceof SoftwareFragment);

        // older HUD firmware: the Software screen opens by itself with Update enabled
        assertEquals("1.1.0", text(activity, R.id.tvMicom));
        assertEquals("1.0.0", text(activity, R.id.tvUI));
        assertEquals("1.0.0", text(activity, R.id.tvWifi));
        assertTrue(activity.findViewById(R.id.btnUpdateFW).isEnabled());

        activity.onBackPressed();
        idle();
        click(activity, R.id.viewSettings);
        View settings = activity.presenter.fragmentNavigator.getActiveFragment().getView();
        assertEquals("Other HUD", ((EditText) settings.findViewById(R.id.edtSSID)).getText().toString());
        // The settings screen shows the newly reported SSID, and its first seekbar is expected at
        // 6 for the reported value of 75.
        assertEquals(6, ((android.widget.SeekBar) settings.findViewById(R.id.seekbar)).getProgress());

        // the app opened again shows what the HUD last told it
        main.pause().stop().destroy();
        // No Wi-Fi broadcast reaches this new activity, so the SSID and key it shows can only come
        // from what the app stored during the last connect.
        HUDValues again = startMain().getHudValues();
        assertEquals("Other HUD", again.getSsidName());
        assertEquals("other-key", again.getSecKey());
    }

    @Test
    public void aLinkEndedAtTheKeepAliveIsReportedOnceAndConnectedAgain() throws Exception {
        connected();
        // An array so the anonymous receiver can change the count.
        int[] failures = {0};
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                failures[0]++;
            }
        }, new IntentFilter("ACTION_CONNECT_FAILED"));
        // With no reply given, the stub drops the link at the next 0x10 packet, which the test
        // name calls the keep-alive.
        hud.failNext(0x10, null);

        waitUntil(() -> AppState.getInstance().getStatus() == 1 && hud.packets(0x01).size() == 2);
        // The extra idle lets a late broadcast arrive, so a second report would break the count of
        // one.
        idle();
        assertEquals(1, failures[0]);
    }

    @Test
    public void offTheNetworkTheAppAddsTheHudsNetworkJoinsItAndConnects() throws Exception {
        // The SSID the app looks for when scanning, stored before the app starts.
        Preferences.getInstance().storeValue("WIFI_PREFERENCES_SSID", "HUD");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // A saved network other than the HUD's, so the last enabled network checked below must be
        // one the app added.
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"Home\"";
        wifi.addNetwork(home);
        startMain();
        // on the HUD's network, but the HUD doesn't answer: the app scans for it
        wifiConnected();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // meanwhile the phone dropped off the network; the scan finds the HUD's
        joined(null);
        ScanResult found = new ScanResult();
        found.SSID = "HUD";
        shadowOf(wifi).setScanResults(new ArrayList<>(Collections.singletonList(found)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        waitUntil(() -> shadowOf(wifi).getLastEnabledNetwork() != null);
        // WifiConfiguration keeps SSIDs in double quotes, hence the quoted expected value.
        assertEquals("\"HUD\"", shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first).SSID);

        // Only now does the HUD answer, so this connect succeeds where the first one failed.
        startHud();
        wifiConnected();
        waitUntil(() -> AppState.getInstance().getStatus() == 1);
    }

    @Test
    public void aFailedConnectShowsTheWifiErrorDialog() throws Exception {
        // No HudStub is started in this test, so the connect after the broadcast can only fail.
        MainActivity activity = startMain();
        wifiConnected();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals(0, AppState.getInstance().getStatus());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_message_wifi_error),
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void fromWifiFirmware061TheHomeTextsAreReadFromTheHud() throws Exception {
        startHud();
        // The two firmware tests differ only in the fourth version, 0.6.1 here and 0.6.0 in the
        // next one, so that field alone decides whether texts are asked for.
        hud.setVersions("1.2.3,0.0.1,1.2.3,0.6.1");
        // Slot 0 comes back as the leaving text and slot 1 as the coming text.
        hud.setText(0, "Good morning");
        hud.setText(1, "Welcome home");
        MainActivity activity = connected();

        // The texts arrive after the connect, so the test waits for them instead of asserting at
        // once.
        waitUntil(() -> "Welcome home".equals(activity.getHudValues().getComingText()));
        assertEquals("Good morning", activity.getHudValues().getLeavingText());
    }

    @Test
    public void beforeWifiFirmware061NoTextIsAskedFor() throws Exception {
        startHud();
        hud.setVersions("1.2.3,0.0.1,1.2.3,0.6.0");
        hud.setText(0, "Good morning");
        MainActivity activity = connected();

        // No 0x31 text request is recorded at 0.6.0, and the leaving text stays null although the
        // stub holds one.
        assertTrue(hud.packets(0x31).isEmpty());
        assertEquals(null, activity.getHudValues().getLeavingText());
    }
}
