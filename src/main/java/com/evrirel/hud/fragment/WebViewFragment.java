/*
 * Loads the URL given through setUrl into a WebView with JavaScript, DOM storage, file access and
 * zoom enabled, and the back button leaves the screen.
 */
package com.evrirel.hud.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.evrirel.hud.R;
import com.evrirel.hud.base.BaseFragment;

public class WebViewFragment extends BaseFragment {

    private String url;
    private ImageButton btnBack;
    private WebView webView;

    /**
     * Returns this so it can be chained after construction; it must be called before initValue, or
     * url stays null and nothing is loaded.
     */
    public WebViewFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void initView() {
        btnBack = rootView.findViewById(R.id.btnBack);
        webView = rootView.findViewById(R.id.webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initValue() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        if (url != null) {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initAction() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same back handling as the other fragments, through BaseFragment.
                onBackPressed();
            }
        });
    }


}
