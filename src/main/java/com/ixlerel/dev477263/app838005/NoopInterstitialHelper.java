/*
 * Interstitial helper with no behaviour: load is empty, the state is DISABLED, every status query
 * returns false, and showAd shows nothing.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;

public final class NoopInterstitialHelper extends InterstitialHelperBase {

    @Override
    protected boolean showAd(Activity activity) {
        return false;
    }

    @Override
    protected boolean isLoaded() {
        return false;
    }

    @Override
    protected int getState() {
        return AdState.DISABLED;
    }

    @Override
    protected boolean hasFailed() {
        return false;
    }

    @Override
    protected boolean isAvailable() {
        return false;
    }

    @Override
    protected void load() { }
}
