/*
 * Native ad-view helper in which every check and every showInline call answers false, the given
 * views are left untouched, and the priority is 0.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledNativeAdHelper extends AdViewHelperBase {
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
