/*
 * Sets up fragment navigation in viewContainer with the main menu as the root, and ties the
 * network mode to the fragment on top. Imprint, legal and web view screens switch to LTE through
 * MultiNetworkHelper, and any other screen unregisters its network callback. The context must be
 * both a MainView and a MainActivity.
 */
package com.evrirel.hud.mvp.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.evrirel.hud.R;
import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.fragment.ImprintFragment;
import com.evrirel.hud.fragment.LegalFragment;
import com.evrirel.hud.fragment.MainMenuFragment;
import com.evrirel.hud.fragment.SettingsFragment;
import com.evrirel.hud.fragment.SoftwareFragment;
import com.evrirel.hud.fragment.WebViewFragment;
import com.evrirel.hud.helper.FragmentNavigator;
import com.evrirel.hud.helper.MultiNetworkHelper;
import com.evrirel.hud.mvp.view.MainView;

public class MainPresenter {

    private MainView view;
    private Context context;
    public FragmentNavigator fragmentNavigator;

    /**
     * The same context is cast to MainView here and to MainActivity in initFragments.
     */
    public MainPresenter(Context context) {
        this.context = context;
        this.view = (MainView) context;
        initFragments();
    }

    private void initFragments() {
        fragmentNavigator = new FragmentNavigator(((MainActivity) view).getSupportFragmentManager(), R.id.viewContainer);

        // Runs on every stack change; the main menu refreshes the UI here, while settings and
        // software screens are refreshed in switchFragment.
        fragmentNavigator.setOnStackChanged(new FragmentNavigator.onStackChanged() {
            @Override
            public void onChanged(Fragment fragment) {
                if (fragment instanceof MainMenuFragment) {
                    view.onUpdateUI();
                }
                if (fragment instanceof ImprintFragment || fragment instanceof LegalFragment || fragment instanceof WebViewFragment) {
                    MultiNetworkHelper.getInstance().switchToLTE(context,null);
                } else {
                    // Every fragment outside the three web-content screens drops the network
                    // callback, so leaving one of those screens ends the LTE switch.
                    MultiNetworkHelper.getInstance().unregisterNetworkCallback();
                }
            }
        });
        fragmentNavigator.setRootFragment(new MainMenuFragment());
    }

    public void switchFragment(Fragment fragment) {
        fragmentNavigator.goTo(fragment);
        // Checks the fragment that is active after navigation, not the argument, and refreshes the
        // UI only for settings or software.
        if (fragmentNavigator.getActiveFragment() instanceof SettingsFragment || fragmentNavigator.getActiveFragment() instanceof SoftwareFragment) {
            view.onUpdateUI();
        }
    }
}
