/*
 * Drives MainActivity's software screen under Robolectric against the inherited `hud`. It covers
 * three things: a Micom firmware update through the update button and its confirm dialog, the
 * version fields with no link, and the manual rendered into a WebView for each locale. The
 * `screen` helper reads the active fragment's view, `update` clicks through both dialogs, and
 * `showing` scans the shown dialogs for a notice text. The firmware test is one sequence: each
 * step relies on the link and AppState left by the step before.
 */
package com.evrirel.hud;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.fragment.SoftwareFragment;
import com.evrirel.hud.instance.AppState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SoftwareTest extends AppTestBase {

    /**
     * Returns the view of whatever fragment is active now, so callers must first wait for the
     * wanted fragment.
     */
    private static View screen(MainActivity activity) {
        return activity.presenter.fragmentNavigator.getActiveFragment().getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void olderHudFirmwareIsUpdatedFromTheBundledFile() throws Exception {
        startHud();
        // Micom reports 1.1.0, older than the 1.2.3 the start packet later carries, so the update
        // button starts enabled.
        hud.setVersions("1.1.0,0.0.1,1.2.3,1.2.3");
        MainActivity activity = connected();
        waitUntil(() -> activity.presenter.fragmentNavigator.getActiveFragment() instanceof SoftwareFragment);
        View software = screen(activity);
        assertEquals("1.1.0", text(software, R.id.tvMicom));
        assertEquals("1.0.0 (Build 1000)", text(software, R.id.tvAppVersion));
        assertTrue(software.findViewById(R.id.btnUpdateFW).isEnabled());

        // the HUD refuses the update: the link goes on and the user is asked to retry
        hud.failNext(0x06, new byte[]{0x7B, 0x15});
        update(software);
        waitUntil(() -> showing(R.string.up_retry));
        // State 0 and a growing count of 0x10 alive packets show the link outlived the refusal.
        // The count is taken first so that only packets sent afterwards count.
        assertEquals(0, AppState.getInstance().getState());
        int alive = hud.packets(0x10).size();
        waitUntil(() -> hud.packets(0x10).size() > alive);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        // a refused block ends the upload there, and the link with it
        hud.failNext(0x08, new byte[]{0x7B, 0x15});
        // Status 0 marks the link as gone. Exactly one 0x08 block means nothing was sent after the
        // refused block.
        update(software);
        waitUntil(() -> AppState.getInstance().getStatus() == 0);
        assertEquals(1, hud.packets(0x08).size());

        wifiConnected();
        // Two 0x01 certification packets, one per link, show the second handshake finished before
        // the next attempt.
        waitUntil(() -> AppState.getInstance().getStatus() == 1 && hud.packets(0x01).size() == 2);
        update(software);
        waitUntil(() -> hud.packets(0x09).size() == 1);
        waitUntil(() -> showing(R.string.text_notice_success));

        // Byte 2 is the kind and bytes 3 and 4 are the low half of the little-endian size. For
        // example, 5000 is 0x1388, sent as 88 13. Bytes 7 to 9 hold the version 1.2.3.
        byte[] start = hud.packets(0x06).get(0);
        assertEquals(0, start[2]);
        assertEquals(5000, (start[3] & 0xFF) | (start[4] & 0xFF) << 8);
        assertEquals(1, start[7]);
        assertEquals(2, start[8]);
        assertEquals(3, start[9]);
        // Blocks carry 2048 bytes, so 5000 bytes need 3 blocks (2048 + 2048 + 904). The refused
        // block from the second attempt adds 1.
        assertEquals(1 + 3, hud.packets(0x08).size());
        assertEquals("1.2.3", hud.version(0));
        assertFalse(software.findViewById(R.id.btnUpdateFW).isEnabled());
    }

    /**
     * idle() runs between the clicks so that the confirm dialog exists before it is looked up as
     * the latest dialog.
     */
    private static void update(View software) {
        software.findViewById(R.id.btnUpdateFW).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
    }

    /**
     * True only for a dialog that is still showing and whose tvNotice equals the resource string.
     * Dialogs without that view, or no longer showing, are passed over.
     */
    private boolean showing(int notice) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.tvNotice);
            if (dialog.isShowing() && text != null && text.getText().toString().equals(app.getString(notice))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void disconnectedTheVersionsRead000() {
        // With no link, both version fields read 0.0.0 and the update button stays off.
        MainActivity activity = startMain();
        click(activity, R.id.viewSoftware);
        View software = screen(activity);
        assertEquals("0.0.0", text(software, R.id.tvMicom));
        assertEquals("0.0.0", text(software, R.id.tvWifi));
        assertFalse(software.findViewById(R.id.btnUpdateFW).isEnabled());
    }

    /**
     * Returns how many images the generated manual page holds. Splitting on "<img " gives one more
     * part than there are tags: 3 parts means 2 pages. The finally block restores Locale.US even
     * when an assertion fails, so later tests keep it.
     */
    private int manualPages(Locale locale) throws Exception {
        Locale.setDefault(locale);
        try {
            MainActivity activity = startMain();
            click(activity, R.id.viewSoftware);
            screen(activity).findViewById(R.id.btnManual).performClick();
            WebView web = screen(activity).findViewById(R.id.pdfView);
            // the user leaves for a moment while it loads
            main.pause().resume();
            waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
            String html = new String(Files.readAllBytes(new File(
                    shadowOf(web).getLastLoadedUrl().substring("file:///".length())).toPath()));
            assertTrue(html.startsWith("<html><body><p><img src='data:image/png;base64,"));
            // Destroys the activity so the next locale starts a fresh MainActivity.
            main.pause().stop().destroy();
            return html.split("<img ").length - 1;
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void theManualShowsThePagesOfTheLocaleAndFallsBackToEnGb() throws Exception {
        // The page count tells which manual was loaded: two pages for Germany, three for the US.
        assertEquals(2, manualPages(Locale.GERMANY));
        assertEquals(3, manualPages(Locale.US));
    }
}
