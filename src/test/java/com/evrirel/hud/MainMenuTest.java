/*
 * Checks MainActivity's menu: each row opens its fragment and back returns to the menu, and the
 * map row stays disabled while no HUD is connected. A refused runtime permission is simulated by
 * answering the activity's last permission request, after which the activity must finish.
 */
package com.evrirel.hud;

import android.content.pm.PackageManager;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.fragment.LegalFragment;
import com.evrirel.hud.fragment.MainMenuFragment;
import com.evrirel.hud.fragment.SettingsFragment;
import com.evrirel.hud.fragment.SoftwareFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainMenuTest extends AppTestBase {

    private static Object active(MainActivity activity) {
        return activity.presenter.fragmentNavigator.getActiveFragment();
    }

    @Test
    public void rowsOpenTheirScreensAndBackReturnsToTheMenu() {
        MainActivity activity = startMain();
        assertTrue(active(activity) instanceof MainMenuFragment);
        assertFalse("Waze map waits for the HUD", activity.findViewById(R.id.viewWazeMap).isEnabled());

        int[] rows = {R.id.viewSettings, R.id.viewSoftware, R.id.viewLegal};
        Class<?>[] screens = {SettingsFragment.class, SoftwareFragment.class, LegalFragment.class};
        // rows and screens are paired by index.
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(active(activity)));
            activity.onBackPressed();
            idle();
            assertTrue(active(activity) instanceof MainMenuFragment);
        }
    }

    @Test
    public void refusedPermissionsCloseTheApp() {
        // Unlike startMain, no permissions are granted, so the activity requests them during
        // setup.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        String[] asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // A new int array holds 0, which is PERMISSION_GRANTED, so only the second permission is
        // refused.
        int[] results = new int[asked.length];
        results[1] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(7376, asked, results);
        assertTrue(activity.isFinishing());
    }
}
