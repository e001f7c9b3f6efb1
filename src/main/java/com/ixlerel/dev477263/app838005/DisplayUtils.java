/*
 * Converts dp to pixels with the display density, rounding to nearest: 16 dp at density 2.625
 * gives 42.
 */
package com.ixlerel.dev477263.app838005;

import android.content.Context;

public final class DisplayUtils {
    /**
     * Density-independent pixels in pixels, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
