/*
 * Builds eight Palette targets once, at class load, through one helper that sets the minimum,
 * target and maximum lightness and saturation. Pairs share a lightness band, running from bright
 * to dark, and differ only in saturation. Odd targets aim at 0.8 within 0.5 to 1.0, and even ones
 * at 0.25 within 0.0 to 0.5.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Target;

/**
 * Eight palette targets: four bands of lightness, each muted and vibrant.
 */
public final class CustomPaletteTargets {
    /**
     * Neighbouring bands share their edge values: 0.70 lies in both the FIRST and the THIRD
     * lightness ranges.
     */
    public static final Target FIRST = target(0.70f, 0.85f, 1.00f, 0.50f, 0.80f, 1.00f);
    public static final Target SECOND = target(0.70f, 0.85f, 1.00f, 0.00f, 0.25f, 0.50f);
    public static final Target THIRD = target(0.50f, 0.60f, 0.70f, 0.50f, 0.80f, 1.00f);
    public static final Target FOURTH = target(0.50f, 0.60f, 0.70f, 0.00f, 0.25f, 0.50f);
    public static final Target FIFTH = target(0.30f, 0.40f, 0.50f, 0.50f, 0.80f, 1.00f);
    public static final Target SIXTH = target(0.30f, 0.40f, 0.50f, 0.00f, 0.25f, 0.50f);
    public static final Target SEVENTH = target(0.00f, 0.15f, 0.30f, 0.50f, 0.80f, 1.00f);
    public static final Target EIGHTH = target(0.00f, 0.15f, 0.30f, 0.00f, 0.25f, 0.50f);

    /**
     * Arguments go minimum, target, maximum for lightness, then the same for saturation, each a
     * fraction from 0 to 1; keep minimum ≤ target ≤ maximum when adding targets.
     */
    private static Target target(float minLightness, float lightness, float maxLightness,
                                 float minSaturation, float saturation, float maxSaturation) {
        return new Target.Builder()
                .setMinimumLightness(minLightness)
                .setTargetLightness(lightness)
                .setMaximumLightness(maxLightness)
                .setMinimumSaturation(minSaturation)
                .setTargetSaturation(saturation)
                .setMaximumSaturation(maxSaturation)
                .build();
    }
}
