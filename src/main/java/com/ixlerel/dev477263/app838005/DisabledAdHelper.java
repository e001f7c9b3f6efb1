/*
 * Ad-view helper that switches the feature off: it reports itself disabled, refuses every show
 * request without touching the given views, and has priority 0.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unused")
public final class DisabledAdHelper extends AdViewHelperBase {

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected boolean canShow(Activity activity, View view) {
        return false;
    }

    @Override
    public boolean showInline(Activity activity, ViewGroup baseView, int viewResId) {
        return false;
    }

    @Override
    protected int getPriority() {
        return 0;
    }
}
