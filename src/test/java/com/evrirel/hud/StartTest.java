/*
 * Checks IntroActivity's timed hand-off to CommonActivity. Nothing starts after two units, while
 * after three CommonActivity has started and the splash is finishing. A pause discards the pending
 * hand-off, so after resume the full three units run again.
 */
package com.evrirel.hud;

import android.content.Intent;

import com.evrirel.hud.activity.CommonActivity;
import com.evrirel.hud.activity.IntroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsTheSplashThreeSecondsThenTheConsent() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class, launch).setup();

        advance(2);
        assertNull(shadowOf(intro.get()).getNextStartedActivity());

        advance(1);
        Intent next = shadowOf(intro.get()).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.get().isFinishing());
    }

    @Test
    public void aPausedSplashWaitsTheWholeDelayAgain() {
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        advance(2);
        // Paused at two units and held two more: a timer that kept running would have fired at
        // three.
        intro.pause();
        advance(2);
        assertNull(shadowOf(intro.get()).getNextStartedActivity());

        intro.resume();
        // Two units after resume is still short of the restarted delay.
        advance(2);
        assertNull(shadowOf(intro.get()).getNextStartedActivity());
        advance(1);
        assertEquals(CommonActivity.class.getName(),
                shadowOf(intro.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
