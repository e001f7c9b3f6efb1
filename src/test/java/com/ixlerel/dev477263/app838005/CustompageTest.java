package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustompageTest {

    @Test
    public void loadsItsBundledPage() {
        Custompage_1595033235_2103d361d2 activity =
                Robolectric.buildActivity(Custompage_1595033235_2103d361d2.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/Custompage_1595033235_2103d361d2/index.html",
                shadowOf(webView).getLastLoadedUrl());
    }
}
