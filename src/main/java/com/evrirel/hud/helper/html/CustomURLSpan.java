package com.evrirel.hud.helper.html;

import android.text.style.URLSpan;
import android.view.View;

/**
 * Click hands the URL to the callback; super.onClick is never called, so the link is not opened
 * the default way.
 */
public class CustomURLSpan extends URLSpan {

    /**
     * Interface to send URL click back to view
     */
    public interface URLCallback {
        /**
         * Callback when URL clicked
         *
         * @param url url address
         */
        void onOpenURL(String url);
    }

    private URLCallback callback;

    /**
     * Constructor
     *
     * @param url url of string
     * @param callback callback when url clicked
     */
    CustomURLSpan(String url, URLCallback callback) {
        super(url);
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        // A null callback makes a click do nothing.
        if (callback != null) {
            callback.onOpenURL(url);
        }
    }
}
