/*
 * Gives the app's ad state, read straight from the AdConfig constant.
 */
package com.ixlerel.dev477263.app838005;

import android.content.Context;

public final class AdPolicy {

    /**
     * The app's ad state, an AdState value.
     */
    public static int resolve(Context context) {
        return AdConfig.adState;
    }
}
