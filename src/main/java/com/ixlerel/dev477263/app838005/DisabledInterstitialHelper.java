/*
 * Interstitial helper that is off: it reports the DISABLED state, is never loaded, available or
 * failed, load does nothing, and showAd returns false.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;

public final class DisabledInterstitialHelper extends InterstitialHelperBase {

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
