/*
 * Exposes the ScrimInsetsFrameLayout styleable array under a short holder class, for reading its
 * attributes with obtainStyledAttributes.
 */
package com.ixlerel.dev477263.app838005;

/**
 * The app's view attributes, as declared in res/values/attrs.xml.
 */
public final class ViewResources {
    public static final class Styleable {
        /**
         * Index 0: the drawable the scrim layouts paint over their insets.
         */
        public static final int[] ScrimInsetsFrameLayout = R.styleable.ScrimInsetsFrameLayout;
    }
}
