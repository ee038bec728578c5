/*
 * A screen with three tabs (terms of use, privacy, license) that share one TextView inside a
 * ScrollView. Terms and privacy text come from MultilangManager for the current language, and the
 * license comes from an asset file. Each text is parsed as HTML, gets clickable links, and the
 * view scrolls back to the top. initView builds the tabs and shows the first text; initAction then
 * adds a transformation method that opens tapped URLs in a new WebViewFragment through the main
 * presenter.
 */
package com.evrirel.hud.fragment;

import android.support.design.widget.TabLayout;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrirel.hud.R;
import com.evrirel.hud.base.BaseFragment;
import com.evrirel.hud.helper.AssetsHelper;
import com.evrirel.hud.helper.html.LinkTransformationMethod;
import com.evrirel.hud.instance.MultilangManager;
import com.evrirel.hud.utils.DeprecatedUtils;

public class LegalFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout tabLayout;
    private TextView tvData;
    private ScrollView scrollView;

    @Override
    protected int setView() {
        return R.layout.fragment_legal;
    }

    @Override
    protected void initView() {
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        scrollView = rootView.findViewById(R.id.scrollView);
        tvData = rootView.findViewById(R.id.tvData);

        setupTabLayout();
    }

    private void setupTabLayout() {
        // The first tab is added as selected before the listener exists, so its text comes from
        // the explicit updateText call below, not from onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText(context.getString(R.string.up_terms_of_use)), true);
        tabLayout.addTab(tabLayout.newTab().setText(context.getString(R.string.up_privacy)));
        tabLayout.addTab(tabLayout.newTab().setText(context.getString(R.string.up_license)));
        updateText(MultilangManager.getInstance().getTermOfUse());

        // Specify when tab changes. Tablayout.addOnTabselectedListener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        updateText(MultilangManager.getInstance().getTermOfUse());
                        break;

                    case 1:
                        updateText(MultilangManager.getInstance().getPrivacy());
                        break;

                    case 2:
                        // The license asset is read again each time this tab is selected.
                        updateText(new AssetsHelper(context).readFromfile("license.txt"));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void updateText(String text) {
        tvData.setText(new DeprecatedUtils().fromHtml(text));
        // Without a movement method, the link spans in the parsed text would not react to taps.
        tvData.setMovementMethod(LinkMovementMethod.getInstance());
        // Switching tabs replaces the text, so the view returns to the top instead of keeping the
        // previous tab's offset.
        scrollView.scrollTo(0, 0);
    }

    @Override
    protected void initAction() {
        tvData.setTransformationMethod(new LinkTransformationMethod(new LinkTransformationMethod.GetURLCallback() {
            @Override
            public void onGetURL(String url) {
                // Each tapped URL opens in a new WebViewFragment pushed through the main
                // presenter.
                getMainPresenter().switchFragment(new WebViewFragment().setUrl(url));
            }
        }));
    }

    @Override
    protected void initValue() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }
}
