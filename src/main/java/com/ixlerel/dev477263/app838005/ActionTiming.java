/*
 * Integer codes, zero to three, for the moment an interstitial helper runs its queued action.
 */
package com.ixlerel.dev477263.app838005;

/**
 * When InterstitialHelperBase runs its queued action.
 */
public final class ActionTiming {
    public static final int BEFORE_SHOW = 0;
    public static final int AFTER_SHOW = 1;
    public static final int ON_DISMISS = 2;
    public static final int ON_DISMISS_OR_FAIL = 3;
}
