/*
 * Checks the Legal and Imprint screens of MainActivity. Legal shows three texts in tabs and opens
 * their links in an in-app WebView while one mobile-data network callback is held. Imprint is
 * loaded from an ImprintStub and cached in the app's files directory; without the service it falls
 * back to the cache, and without both to a bundled English page.
 */
package com.evrirel.hud;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.fragment.WebViewFragment;

import org.junit.Test;

import java.io.File;

import stub.ImprintStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LegalImprintTest extends AppTestBase {

    private static View screen(MainActivity activity) {
        return activity.presenter.fragmentNavigator.getActiveFragment().getView();
    }

    @Test
    public void legalShowsItsThreeTextsAndOpensLinksInTheApp() {
        MainActivity activity = startMain();
        click(activity, R.id.viewLegal);
        View legal = screen(activity);
        TextView data = legal.findViewById(R.id.tvData);
        assertTrue(data.getText().toString().startsWith("Terms of use"));

        android.support.design.widget.TabLayout tabs = legal.findViewById(R.id.tabLayout);
        // Tab 0 is the terms of use, tab 1 the privacy notice and tab 2 the licences; each
        // selection replaces the text of the same view.
        tabs.getTabAt(1).select();
        assertTrue(data.getText().toString().startsWith("Data protection notice"));
        tabs.getTabAt(2).select();
        assertTrue(data.getText().toString().startsWith("Licences"));

        // The first link span of the licences text is clicked directly, as a tap would do.
        URLSpan link = ((Spanned) data.getText()).getSpans(0, data.length(), URLSpan.class)[0];
        link.onClick(data);
        idle();
        assertTrue(activity.presenter.fragmentNavigator.getActiveFragment() instanceof WebViewFragment);
        WebView web = screen(activity).findViewById(R.id.webView);
        assertEquals(link.getURL(), shadowOf(web).getLastLoadedUrl());

        // the two screens share one request for mobile data, which the menu gives back
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        activity.onBackPressed();
        // Two backs: from the web view to Legal, then to the menu, where the callback is released.
        activity.onBackPressed();
        idle();
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }

    private String showImprint() throws Exception {
        MainActivity activity = startMain();
        click(activity, R.id.viewImprint);
        WebView web = screen(activity).findViewById(R.id.imprintWebView);
        // The page is set through loadDataWithBaseURL, possibly after a fetch on another thread,
        // so the test waits for it.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        main.pause().stop().destroy();
        // Cleared so endProcess skips cancelling the timer and destroying the socket for this
        // destroyed activity, and so a second call can start a new one.
        main = null;
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theImprintIsFetchedCachedAndShownFromTheCacheWhenTheServiceIsGone() throws Exception {
        // The stub serves the files under stubs/imprint on the port the app fetches from.
        ImprintStub service = new ImprintStub(50180, new File("stubs/imprint"));
        service.start();
        try {
            assertTrue(showImprint().contains("<p class=\"headline1\">Imprint (US)</p>"));
            // One visit caches both the US English and the German imprint.
            assertTrue(new File(app.getFilesDir(), "imprint.US_en").isFile());
            assertTrue(new File(app.getFilesDir(), "imprint.DE_de").isFile());
        } finally {
            service.stop();
        }
        // With the service stopped, the same US page must now come from the cached file.
        assertTrue(showImprint().contains("<p class=\"headline1\">Imprint (US)</p>"));
    }

    @Test
    public void withoutServiceAndCacheTheBundledEnglishImprintShows() throws Exception {
        String imprint = showImprint();
        assertTrue(imprint, imprint.contains("<p class=\"headline1\">Imprint</p>"));
        // The bundled page carries its own style rules as well as the markup.
        assertTrue(imprint.contains(".headline1"));
    }
}
