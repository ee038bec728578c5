/*
 * Parses an HTML string into styled text with the Html call that fits the running API level.
 */
package com.evrirel.hud.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class DeprecatedUtils {

    @SuppressWarnings("deprecation")
    public Spanned fromHtml(String html) {
        Spanned result;
        // From API 24 legacy mode is passed, so the output matches the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

}
