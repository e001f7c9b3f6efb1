/*
 * Constant ad settings: AdPolicy.resolve hands back adState unchanged, and AdUnitIds holds the
 * unit id strings.
 */
package com.ixlerel.dev477263.app838005;

/**
 * Ads are switched off in this build.
 */
public final class AdConfig {
    public static final int adState = AdState.DISABLED;

    public static final class AdUnitIds {
        public static final String contentAd = "";
    }
}
