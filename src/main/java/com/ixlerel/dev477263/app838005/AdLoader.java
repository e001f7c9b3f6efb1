/*
 * Holds one shared inline-ad helper and one shared interstitial helper, both of the disabled
 * kinds, and routes screen requests to them. loadAd hides the layout whenever the helper reports
 * that no ad was placed. MainActivity queues its screen starts on interstitialHelper.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Loads the app's ads through its helpers.
 */
public final class AdLoader {

    /**
     * Package-visible, so MainActivity can reach interstitialHelper directly; both helpers live
     * for the whole process.
     */
    static final AdViewHelperBase viewHelper = new DisabledAdHelper();
    static final InterstitialHelperBase interstitialHelper = new DisabledInterstitialHelper();

    /**
     * Shows the ad inline in adLayout, and hides adLayout when none shows.
     */
    public static void loadAd(Activity activity, LinearLayout adLayout, String adUnitId) {
        if (!viewHelper.showInline(activity, adLayout, adLayout.getId())) {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the next interstitial when none is loaded.
     */
    public static void refresh() {
        if (!interstitialHelper.isLoaded()) {
            interstitialHelper.load();
        }
    }
}
