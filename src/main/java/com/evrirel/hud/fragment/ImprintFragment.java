/*
 * A screen that shows a progress dialog, starts an AISImprintClient request with itself as the
 * delegate, and loads the HTML delivered to processJson into a WebView. The back button leaves
 * through onBackPressed.
 */
package com.evrirel.hud.fragment;

import android.view.View;
import android.webkit.WebView;

import com.evrirel.hud.R;
import com.evrirel.hud.base.BaseFragment;
import com.evrirel.hud.dialog.DialogProgress;

import de.evrirel.aisimprint.AISAsyncHttpRequest;
import de.evrirel.aisimprint.AISImprintClient;

public class ImprintFragment extends BaseFragment implements View.OnClickListener, AISAsyncHttpRequest {

    private WebView imprintWebView;
    private DialogProgress.Build loadingDialog;

    @Override
    protected int setView() {
        return R.layout.fragment_imprint;
    }

    @Override
    protected void initView() {
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);

        imprintWebView = rootView.findViewById(R.id.imprintWebView);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initValue() {
        loadingDialog = new DialogProgress.Build(context);
        loadingDialog.show();
        AISImprintClient aisImprintClient = new AISImprintClient(context);
        aisImprintClient.setDelegate(this);
        // The result arrives through processJson, and the loading dialog stays up until then.
        aisImprintClient.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }


    @Override
    public void processJson(String html) {
        loadingDialog.dismiss();
        // Relative URLs in the HTML resolve against the app's asset fonts folder, so the page can
        // refer to font files there by name. The fourth argument is what the WebView receives as
        // the encoding.
        imprintWebView.loadDataWithBaseURL("file:///android_asset/fonts", html, "text/html", "charset=UTF-8", null);
    }
}
