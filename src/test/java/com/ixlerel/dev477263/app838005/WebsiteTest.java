/*
 * Exercises the website screen's WebView and its WebViewClient, read back through Robolectric's
 * WebView shadow. The tests cover the first load and the title, link routing in
 * shouldOverrideUrlLoading (app links leave the WebView while the site's own pages stay), recovery
 * after the renderer dies, and the retry dialog after a load error. The client remembers the last
 * URL it handled and about:blank replays it, so the order of calls within a test matters.
 */
package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    private static final String SITE = "https://www.example.com/";

    private static WebViewClient client(Facebook_1595033237_b2dca51689 activity) {
        // The client the activity set on its webView; the field must still be non-null when this
        // runs.
        return shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void loadsItsUrlAndKeepsItsLinks() {
        Facebook_1595033237_b2dca51689 activity =
                Robolectric.buildActivity(Facebook_1595033237_b2dca51689.class).setup().get();
        // The page loads during setup, and the content ad layout stays hidden.
        assertEquals(SITE, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Website", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());

        // false lets the WebView load the site's own page itself, and no activity is started.
        assertFalse(client(activity).shouldOverrideUrlLoading(activity.webView, SITE + "about"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAfterTheRendererIsGoneLeavesTheScreen() {
        Facebook_1595033237_b2dca51689 activity =
                Robolectric.buildActivity(Facebook_1595033237_b2dca51689.class).setup().get();
        WebView view = activity.webView;
        // canGoBack is forced to true so that back would normally step back through history.
        shadowOf(view).setCanGoBack(true);
        // Once the renderer is gone, the activity drops its webView, so back is handled without
        // calling goBack on the old view.
        client(activity).onRenderProcessGone(view, null);
        assertNull(activity.webView);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, shadowOf(view).getGoBackInvocations());
    }

    @Test
    public void routesAppLinksAndReplaysTheLastOneOnAboutBlank() {
        Facebook_1595033237_b2dca51689 activity =
                Robolectric.buildActivity(Facebook_1595033237_b2dca51689.class).setup().get();
        WebView view = activity.webView;
        WebViewClient client = client(activity);

        // sms links become an ACTION_SENDTO intent with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(view, "sms:5551234"));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:5551234", sms.getDataString());

        // The andromo host matches the custom page activity even in upper case.
        assertTrue(client.shouldOverrideUrlLoading(view, "andromo://CUSTOMPAGE_1595033235_2103d361d2"));
        assertEquals(Custompage_1595033235_2103d361d2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // market links are handed to another app with the URL unchanged, and that URL becomes the
        // last one handled.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=com.example"));
        assertEquals("market://details?id=com.example", shadowOf(activity).getNextStartedActivity().getDataString());
        // about:blank returns true and starts the last app link again.
        assertTrue(client.shouldOverrideUrlLoading(view, "about:blank"));
        assertEquals("market://details?id=com.example", shadowOf(activity).getNextStartedActivity().getDataString());

        // A site page loads in place and becomes the last URL, so the next about:blank reloads it
        // in the view instead of starting an activity.
        assertFalse(client.shouldOverrideUrlLoading(view, SITE + "page"));
        assertTrue(client.shouldOverrideUrlLoading(view, "about:blank"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(SITE + "page", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void failedPageAsksToRetryOnlyWhileInFront() {
        ActivityController<Facebook_1595033237_b2dca51689> controller =
                Robolectric.buildActivity(Facebook_1595033237_b2dca51689.class).setup();
        Facebook_1595033237_b2dca51689 activity = controller.get();
        WebView view = activity.webView;
        // onPageStarted records SITE as the page being loaded, which the retry reloads later.
        client(activity).onPageStarted(view, SITE, null);

        controller.pause();
        // While the activity is paused, an error replaces the page with about:blank and shows no
        // dialog.
        client(activity).onReceivedError(view, WebViewClient.ERROR_CONNECT, "offline", SITE);
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        assertNull(ShadowDialog.getLatestDialog());

        controller.resume();
        client(activity).onReceivedError(view, WebViewClient.ERROR_CONNECT, "offline", SITE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Once the posted click runs, the positive button reloads the URL that failed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SITE, shadowOf(view).getLastLoadedUrl());
    }
}
