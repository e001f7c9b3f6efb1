/*
 * Animation listener that sets a view to GONE once the animation ends; start and repeat events are
 * ignored.
 */
package com.ixlerel.dev477263.app838005;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEndListener implements Animation.AnimationListener {

    /**
     * The reference is weak, so the listener does not keep the view alive; if the view has been
     * collected, onAnimationEnd does nothing.
     */
    final WeakReference<View> viewRef;
    final int targetVisibility;

    public HideOnAnimationEndListener(View view) {
        viewRef = new WeakReference<>(view);
        targetVisibility = View.GONE;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(targetVisibility);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
