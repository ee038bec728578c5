/*
 * Turns web addresses in a TextView into clickable spans that report the clicked URL through a
 * GetURLCallback, instead of the default URLSpan click handling. getTransformation runs Linkify on
 * the view itself, then replaces each resulting URLSpan with a CustomURLSpan whose callback
 * forwards to the callback held here. Only a TextView with spannable text gets the rewritten text
 * back; in any other case the source comes back unchanged.
 */
package com.evrirel.hud.helper.html;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

public class LinkTransformationMethod implements TransformationMethod{

    /**
     * May be null; clicks are then dropped, since both the span and this class check for null
     * before calling.
     */
    private GetURLCallback callback;

    public LinkTransformationMethod(GetURLCallback callback) {
        this.callback = callback;
    }

    public interface GetURLCallback {
        /**
         * Callback when a link is clicked
         *
         * @param url url address
         */
        void onGetURL(String url);
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Linkify.addLinks(textView, Linkify.WEB_URLS);

            if (textView.getText() != null && textView.getText() instanceof Spannable) {
                Spannable spans = (Spannable) textView.getText();
                URLSpan[] urls = spans.getSpans(0, textView.length(), URLSpan.class);

                for (int i = urls.length - 1; i >= 0; i--) {
                    URLSpan span = urls[i];

                    // Start and end are read before removeSpan, because a span that has been
                    // removed no longer has a position in the text.
                    int start = spans.getSpanStart(span);
                    int end = spans.getSpanEnd(span);
                    String url = span.getURL();

                    spans.removeSpan(span);
                    spans.setSpan(new CustomURLSpan(url, new CustomURLSpan.URLCallback() {
                        @Override
                        public void onOpenURL(String url) {
                            if (callback != null) {
                                callback.onGetURL(url);
                            }
                        }
                    }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Returns the view's own linkified text rather than source, so the replaced spans
                // are what is shown.
                return spans;
            }
        }

        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

    }
}
