/*
 * Checks the settings screen against a connected HudStub: the display packet and its bytes, the
 * leaving-home text and its length limit, a new HUD Wi-Fi and the reconnect it needs, factory
 * reset, and the background image upload with its failure path. openSettings connects, waits for
 * the connect's own traffic to settle, then opens the screen. The helpers tap, type and
 * chooseSlide act on that screen's views and idle the main looper, so the app reacts before the
 * test checks the stub.
 */
package com.evrirel.hud;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.prefs.Preferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    private View settings;

    private void openSettings() throws Exception {
        MainActivity activity = connected();
        // let the connect's text requests finish before the screen sends anything
        int asked;
        // Reads the count of 0x31 packets, then idles 25 rounds of 20 ms, about half a second; the
        // loop repeats until no new packet arrived in that window.
        do {
            asked = hud.packets(0x31).size();
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                idle();
            }
        } while (asked != hud.packets(0x31).size());
        click(activity, R.id.viewSettings);
        settings = activity.presenter.fragmentNavigator.getActiveFragment().getView();
    }

    private void tap(int id) {
        settings.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) settings.findViewById(id)).setText(text);
        idle();
    }

    private static TextView dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Picks the background slide with this name and confirms it. */
    private void chooseSlide(String name) {
        // Only the pages the pager holds as children are searched; a name that matches none clicks
        // nothing.
        ViewGroup pager = settings.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tvBackgroundName)).getText().toString().equals(name)) {
                page.findViewById(R.id.imageView).performClick();
            }
        }
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void aDisplayChangeSendsTheConfigPacketWithItsCrc() throws Exception {
        openSettings();
        SeekBar angle = settings.findViewById(R.id.sbDisplay).findViewById(R.id.seekbar);
        // setProgress does not call onStopTrackingTouch, so the listener is called as a lifting
        // finger would call it, and that is when the packet goes out.
        angle.setProgress(3);
        shadowOf(angle).getOnSeekBarChangeListener().onStopTrackingTouch(angle);
        waitUntil(() -> hud.packets(0x03).size() == 1);

        byte[] sent = hud.packets(0x03).get(0);
        // The whole frame is compared byte for byte; index 2 holds 60, the same value the stub
        // then keeps as config 2.
        assertArrayEquals(new byte[]{0x7B, 0x03, 60, 1, 10, 10, 0, 1, 0, 1, 1, 1, 0, 0, 85, 0}, sent);
        assertEquals(60, hud.config(2));

        tap(R.id.cbNavigation);
        waitUntil(() -> hud.packets(0x03).size() == 2);
        // Unticking navigation sends a second frame whose index 7 drops to 0, and the stub's
        // config 7 follows.
        assertEquals(0, hud.packets(0x03).get(1)[7]);
        assertEquals(0, hud.config(7));
    }

    @Test
    public void aLeavingHomeTextIsSentUpTo45Characters() throws Exception {
        openSettings();
        tap(R.id.cbLeavingHome);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.viewLeavingHome).getVisibility());
        // Ticking the box is sent by itself: the stub's config 8 turns 1.
        waitUntil(() -> hud.config(8) == 1);

        type(R.id.edtLeavingHome, "Drive safely");
        tap(R.id.btnApplyLeavingHome);
        waitUntil(() -> "Drive safely".equals(hud.text(0)));

        // This text is 48 characters, over the 45 allowed: the field shows an error, and 300 ms
        // later the only 0x30 packet is still the one from "Drive safely".
        type(R.id.edtLeavingHome, "This text is far too long for the HUD to show it");
        tap(R.id.btnApplyLeavingHome);
        assertNotNull(((EditText) settings.findViewById(R.id.edtLeavingHome)).getError());
        Thread.sleep(300);
        assertEquals(1, hud.packets(0x30).size());
    }

    @Test
    public void aNewHudWifiIsSentStoredAndTheAppConnectsAgain() throws Exception {
        openSettings();
        // An empty SSID is refused at the field before anything is sent.
        type(R.id.edtSSID, "");
        type(R.id.edtPassword, "changedkey1");
        tap(R.id.btnApply);
        assertNotNull(((EditText) settings.findViewById(R.id.edtSSID)).getError());

        type(R.id.edtSSID, "New HUD");
        ((Spinner) settings.findViewById(R.id.spnSecurity)).setSelection(0);
        tap(R.id.btnApply);
        // State 3 follows the sent Wi-Fi. The stored SSID is the one the app looks for when it
        // reconnects, and status 0 shows the link was dropped.
        waitUntil(() -> AppState.getInstance().getState() == 3);

        assertEquals("New HUD", hud.ssid());
        assertEquals("changedkey1", hud.key());
        assertEquals(2, hud.security());
        assertEquals("New HUD", Preferences.getInstance().getStringValue("WIFI_PREFERENCES_SSID"));
        assertEquals(0, AppState.getInstance().getStatus());

        wifiConnected();
        waitUntil(() -> AppState.getInstance().getStatus() == 1 && hud.packets(0x01).size() == 2);
    }

    @Test
    public void factoryResetAsksThenStoresTheDefaultsAndSendsTheCommand() throws Exception {
        startHud();
        // Values that differ from the defaults, so the reset's effect shows; config 13 at 5 puts
        // the slideshow on its last image.
        hud.setConfig(2, 50);
        hud.setConfig(3, 0);
        hud.setConfig(13, 5);
        openSettings();
        // Alpha 1 marks the connected, enabled screen before the reset.
        assertEquals("the connected screen is enabled", 1f,
                settings.findViewById(R.id.libChkManual).getAlpha(), 0f);
        tap(R.id.btnArrowRight);
        tap(R.id.btnReset);
        assertEquals(app.getString(R.string.dialog_message_reset_factory), dialogView(R.id.tvMessage).getText().toString());
        dialogView(R.id.btnPositive).performClick();
        waitUntil(() -> hud.packets(0x05).size() == 1);

        // After confirming, the stub gets the three-byte reset frame, and the defaults land both
        // at the stub and in Preferences: degree 95, the default SSID string and security 3.
        assertArrayEquals(new byte[]{0x7B, 0x05, 0x05}, hud.packets(0x05).get(0));
        assertEquals(95, hud.config(2));
        assertEquals(95, Preferences.getInstance().getIntValue("DEGREE", 0));
        assertEquals(app.getString(R.string.hud_wifi_default_ssid),
                Preferences.getInstance().getStringValue("WIFI_PREFERENCES_SSID"));
        assertEquals(3, Preferences.getInstance().getIntValue("WIFI_PREFERENCES_SECURITY", 0));

        // back on the HUD, the slideshow moves from the last image to the first
        wifiConnected();
        waitUntil(() -> AppState.getInstance().getStatus() == 1 && hud.packets(0x01).size() == 2);
        // The disabled left arrow and the enabled right one show the slideshow back at its first
        // image.
        assertEquals(R.drawable.btn_arrow_l_dis, arrow(R.id.btnArrowLeft));
        assertEquals(R.drawable.btn_arrow_right, arrow(R.id.btnArrowRight));
    }

    private int arrow(int id) {
        // Compares the resource id that the arrow's drawable was made from, which tells which
        // arrow image is shown.
        return shadowOf(((android.widget.ImageButton) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aConfirmedSlideSendsTheConfigAndUploadsItsImage() throws Exception {
        openSettings();
        // After two moves right, choosing Sunset sets config 13 to 2 and uploads
        // background/img2.bmp.
        tap(R.id.btnArrowRight);
        tap(R.id.btnArrowRight);
        chooseSlide("Sunset");
        waitUntil(() -> hud.packets(0x09).size() == 1);
        // State 0 together with the success notice marks the end of the upload; the progress
        // dialog stays open afterwards.
        waitUntil(() -> AppState.getInstance().getState() == 0
                && app.getString(R.string.text_notice_success).equals(dialogView(R.id.tvNotice).getText().toString()));

        assertEquals(2, hud.config(13));
        byte[] start = hud.packets(0x06).get(0);
        assertEquals(4, start[2]);
        // The image size is two little-endian bytes at indexes 3 and 4 of the start packet.
        int size = (start[3] & 0xFF) | (start[4] & 0xFF) << 8;
        assertEquals(app.getAssets().open("background/img2.bmp").available(), size);
        List<byte[]> blocks = hud.packets(0x08);
        // One 0x08 packet per 2048-byte block, rounded up: a 5000-byte image needs (5000 + 2047) /
        // 2048 = 3 blocks.
        assertEquals((size + 2047) / 2048, blocks.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedBackgroundUploadResumesTheLinkAndAsksToRetry() throws Exception {
        openSettings();
        // The stub is set to answer the next 0x06 packet with these bytes, which the app must
        // treat as a failed upload.
        hud.failNext(0x06, new byte[]{0x7B, 0x15});
        chooseSlide("Winter");
        waitUntil(() -> dialogView(R.id.tvNotice) != null
                && app.getString(R.string.up_retry).equals(dialogView(R.id.tvNotice).getText().toString()));
        assertEquals(0, AppState.getInstance().getState());
        // After the failure the count of 0x10 packets must grow again, which shows the link
        // carries on.
        int alive = hud.packets(0x10).size();
        waitUntil(() -> hud.packets(0x10).size() > alive);

        // the link ends with the config of the next slide: the keep-alive finds it, the app
        // connects again
        dialogView(R.id.btnPositive).performClick();
        // This time the link ends at the slide's config packet, before any upload starts.
        hud.failNext(0x03, null);
        chooseSlide("Winter");
        waitUntil(() -> AppState.getInstance().getStatus() == 1 && hud.packets(0x01).size() == 2);
        assertEquals(0, AppState.getInstance().getState());
        // The only 0x06 packet is the failed one, so the retry never began an upload on the lost
        // link.
        assertTrue(hud.packets(0x06).size() == 1);
    }
}
