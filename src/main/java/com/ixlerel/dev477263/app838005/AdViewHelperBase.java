/*
 * Abstract contract for inline ad helpers. Subclasses say whether ads are enabled, whether a view
 * can host one and what their priority is, and they do the placing in showInline.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places an ad view on a screen.
 */
public abstract class AdViewHelperBase {
    protected abstract boolean isEnabled();

    protected abstract boolean canShow(Activity activity, View view);

    /**
     * Shows the ad inside baseView; false when none shows.
     */
    public abstract boolean showInline(Activity activity, ViewGroup baseView, int viewResId);

    protected abstract int getPriority();
}
