package com.evrirel.hud;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.evrirel.hud.activity.CommonActivity;
import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.prefs.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConsentTest extends AppTestBase {

    private CommonActivity open() {
        return Robolectric.buildActivity(CommonActivity.class).setup().get();
    }

    @Test
    public void okNeedsIUnderstandAndStoresDoNotShowAgain() {
        CommonActivity consent = open();
        Button ok = consent.findViewById(R.id.btnPositive);
        assertFalse(ok.isEnabled());
        String privacy = ((TextView) consent.findViewById(R.id.tvPrivacyData)).getText().toString();
        assertTrue(privacy, privacy.startsWith("Data protection notice"));

        click(consent, R.id.cbUnderstand);
        assertTrue(ok.isEnabled());
        click(consent, R.id.cbDoNotShowAgain);
        click(consent, R.id.btnPositive);

        // The stored key is what a later launch reads; the second open below proves it by
        // forwarding and finishing at once.
        assertTrue(Preferences.getInstance().getBooleanValue("DO_NOT_SHOW_AGAIN"));
        Intent next = shadowOf(consent).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        CommonActivity again = open();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void withdrawingIUnderstandUnticksTheOptOutAndDisablesOk() {
        CommonActivity consent = open();
        click(consent, R.id.cbUnderstand);
        click(consent, R.id.cbDoNotShowAgain);
        click(consent, R.id.cbUnderstand);

        assertFalse(consent.findViewById(R.id.btnPositive).isEnabled());
        assertFalse(((android.widget.CheckBox) consent.findViewById(R.id.cbDoNotShowAgain)).isChecked());

        click(consent, R.id.cbUnderstand);
        click(consent, R.id.btnPositive);
        assertFalse(Preferences.getInstance().getBooleanValue("DO_NOT_SHOW_AGAIN"));
    }

    @Test
    public void cancelCloses() {
        CommonActivity consent = open();
        click(consent, R.id.btnNegative);
        assertTrue(consent.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void privacyTextFollowsTheDeviceLanguage() {
        // The Config qualifier switches the resources and this line switches the JVM default
        // locale; finally puts US back so later tests in the same JVM are not affected.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            String privacy = ((TextView) open().findViewById(R.id.tvPrivacyData)).getText().toString();
            assertTrue(privacy, privacy.startsWith("Datenschutzhinweise"));
            assertTrue(privacy, privacy.contains("EXAMPLE CORP, 12345 Exampleton"));
            assertTrue(privacy, privacy.contains("Folgende Funktionen sind hinterlegt:\n\nWLAN (WiFi)"));
        } finally {
            java.util.Locale.setDefault(java.util.Locale.US);
        }
    }
}
