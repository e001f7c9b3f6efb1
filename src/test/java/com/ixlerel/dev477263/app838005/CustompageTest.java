/*
 * Robolectric tests of the custom WebView page screen, reached through its package-visible webView
 * and refreshItem fields and through the clients and download listener the shadow WebView
 * captured. They check which bundled asset page loads, state restore, how each link scheme is
 * routed and the retry dialog for a failed main page. They also cover the refresh item's loading
 * view, downloads, geolocation prompts and Back. checkActivities(true) makes Robolectric throw
 * ActivityNotFoundException for intents nothing resolves, which is how the no-app messages are
 * reached.
 */
package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustompageTest {

    /**
     * The asset folder the screen loads from; every expected URL is built on it.
     */
    private static final String PAGES = "file:///android_asset/Custompage_1595033235_2103d361d2";

    private static Custompage_1595033235_2103d361d2 start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the first page load has
        // been requested before any assertion.
        return Robolectric.buildActivity(Custompage_1595033235_2103d361d2.class, intent).setup().get();
    }

    private static WebViewClient client(Custompage_1595033235_2103d361d2 activity) {
        // The client the screen installed on its WebView, so tests can call its callbacks
        // directly.
        return shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void loadsItsBundledPageWithTheAdAreaHidden() {
        // A null intent carries no navigation extra, so the index page loads.
        Custompage_1595033235_2103d361d2 activity = start(null);
        assertEquals(PAGES + "/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Custom Page", activity.getSupportActionBar().getTitle());
        // With ads disabled no inline ad is placed, so loadAd leaves the ad layout GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
    }

    @Test
    public void navigationPageLoadsOnlyInsideItsFolder() {
        Intent inside = new Intent().putExtra("com.ixlerel.dev477263.app838005.NAVIGATION_PAGE", "/page2.html");
        // A page path inside the folder is appended to it.
        assertEquals(PAGES + "/page2.html", shadowOf(start(inside).webView).getLastLoadedUrl());

        Intent outside = new Intent().putExtra("com.ixlerel.dev477263.app838005.NAVIGATION_PAGE", "/../other.html");
        // A path that climbs out with .. is refused, and the index loads instead.
        assertEquals(PAGES + "/index.html", shadowOf(start(outside).webView).getLastLoadedUrl());
    }

    @Test
    public void savedStateIsRestored() {
        ActivityController<Custompage_1595033235_2103d361d2> controller =
                Robolectric.buildActivity(Custompage_1595033235_2103d361d2.class).setup();
        // Fakes a visit to page2 so the saved state has a history entry to carry.
        shadowOf(controller.get().webView).pushEntryToHistory(PAGES + "/page2.html");
        Bundle state = new Bundle();
        // Saves the WebView history into the bundle, as on a recreation.
        controller.saveInstanceState(state);

        Custompage_1595033235_2103d361d2 restored = Robolectric
                .buildActivity(Custompage_1595033235_2103d361d2.class).setup(state).get();
        // The restored screen resumes at page2 rather than reloading the index.
        assertEquals(PAGES + "/page2.html", restored.webView.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void routesLinksByScheme() {
        Custompage_1595033235_2103d361d2 activity = start(null);
        WebView view = activity.webView;
        WebViewClient client = client(activity);

        // tel: links open the dialer with the same Uri rather than placing a call.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:5551234"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());

        // An andromo host names a screen, and this host resolves to that screen's class.
        assertTrue(client.shouldOverrideUrlLoading(view, "andromo://facebook_1595033237_b2dca51689"));
        assertEquals(Facebook_1595033237_b2dca51689.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(view, "andromo://Nowhere"));
        // An unknown name shows a failure toast that names the host.
        assertEquals("Failed to open Nowhere", ShadowToast.getTextOfLatestToast());

        // Web links go to the browser; the app's own pages stay in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.example.com/a"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/a", browser.getDataString());
        // false lets the WebView load its own asset page, and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(view, PAGES + "/page2.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With no app to take them, each link shows its own message.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:info@example.com"));
        assertEquals("No email client is configured", ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(view, "geo:0,0?q=London"));
        assertEquals("No app found to open the map location", ShadowToast.getTextOfLatestToast());
        // The web link now fails as well, because checkActivities is on and nothing here handles
        // https.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.example.com/b"));
        assertEquals("No app found to open the link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPageShowsRetryDialogThatReloadsIt() {
        Custompage_1595033235_2103d361d2 activity = start(null);
        WebView view = activity.webView;
        WebViewClient client = client(activity);
        // Marks index.html as the page in progress, so errors can be matched against it.
        client.onPageStarted(view, PAGES + "/index.html", null);

        // An error for a different URL, such as a script, shows no dialog.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://cdn.example.com/x.js");
        assertNull(ShadowDialog.getLatestDialog());

        // An error for the main page itself clears the view to about:blank and offers a retry
        // dialog.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGES + "/index.html");
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reload is posted, so the main looper must run before it can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGES + "/index.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void refreshShowsLoadingAndReloadsTheLastRealPage() {
        Custompage_1595033235_2103d361d2 activity = start(null);
        WebView view = activity.webView;
        WebViewClient client = client(activity);
        // refreshItem is the menu's refresh entry, available once setup has run.
        assertEquals(R.id.refresh, activity.refreshItem.getItemId());

        client.onPageStarted(view, PAGES + "/page2.html", null);
        // A starting page swaps the item's action view for a ProgressBar, and finishing removes
        // it.
        assertTrue(activity.refreshItem.getActionView() instanceof ProgressBar);
        client.onPageFinished(view, PAGES + "/page2.html");
        assertNull(activity.refreshItem.getActionView());

        // A blank load, as after an error, is not remembered as the last real page.
        client.onPageStarted(view, "about:blank", null);
        view.loadUrl("about:blank");
        // Refresh reloads page2, the last real page, not about:blank.
        assertTrue(activity.onOptionsItemSelected(activity.refreshItem));
        assertEquals(PAGES + "/page2.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void downloadsGeolocationAndBack() throws Exception {
        Custompage_1595033235_2103d361d2 activity = start(null);
        WebView view = activity.webView;

        shadowOf(activity.getApplication()).checkActivities(true);
        // A package that answers https views, so the download's intent has somewhere to go.
        TestApps.install("com.example.browser", TestApps.viewFilter("https", null));
        shadowOf(view).getDownloadListener().onDownloadStart(
                "https://www.example.com/f.zip", "agent", "attachment", "application/zip", 10);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.example.com/f.zip", browser.getDataString());
        // The download's MIME type is not put on the intent, only its URL.
        assertNull(browser.getType());

        // Starts as true so the assertion proves the callback ran with false.
        final boolean[] allowed = {true};
        shadowOf(view).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.example.com",
                new GeolocationPermissions.Callback() {
                    @Override
                    public void invoke(String origin, boolean allow, boolean retain) {
                        allowed[0] = allow;
                    }
                });
        // Geolocation prompts are answered with a denial.
        assertFalse(allowed[0]);

        shadowOf(view).setCanGoBack(true);
        // Back with history goes back inside the WebView and is consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(view).getGoBackInvocations());

        // Once the renderer is gone and the view destroyed, Back leaves the screen.
        client(activity).onRenderProcessGone(view, null);
        // onRenderProcessGone drops the screen's webView reference.
        assertNull(activity.webView);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Back is still handled but no longer calls goBack on the old view.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }
}
