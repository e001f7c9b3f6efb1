package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Target;

/**
 * Eight palette targets: four bands of lightness, each muted and vibrant.
 */
public final class CustomPaletteTargets {
    public static final android.support.v7.d.c FIRST = target(0.70f, 0.85f, 1.00f, 0.50f, 0.80f, 1.00f);
    public static final android.support.v7.d.c SECOND = target(0.70f, 0.85f, 1.00f, 0.00f, 0.25f, 0.50f);
    public static final android.support.v7.d.c THIRD = target(0.50f, 0.60f, 0.70f, 0.50f, 0.80f, 1.00f);
    public static final android.support.v7.d.c FOURTH = target(0.50f, 0.60f, 0.70f, 0.00f, 0.25f, 0.50f);
    public static final android.support.v7.d.c FIFTH = target(0.30f, 0.40f, 0.50f, 0.50f, 0.80f, 1.00f);
    public static final android.support.v7.d.c SIXTH = target(0.30f, 0.40f, 0.50f, 0.00f, 0.25f, 0.50f);
    public static final android.support.v7.d.c SEVENTH = target(0.00f, 0.15f, 0.30f, 0.50f, 0.80f, 1.00f);
    public static final android.support.v7.d.c EIGHTH = target(0.00f, 0.15f, 0.30f, 0.00f, 0.25f, 0.50f);

    private static android.support.v7.d.c target(float minLightness, float lightness, float maxLightness,
                                                 float minSaturation, float saturation, float maxSaturation) {
        return new android.support.v7.d.c(new Target.Builder()
                .setMinimumLightness(minLightness)
                .setTargetLightness(lightness)
                .setMaximumLightness(maxLightness)
                .setMinimumSaturation(minSaturation)
                .setTargetSaturation(saturation)
                .setMaximumSaturation(maxSaturation)
                .build());
    }
}
