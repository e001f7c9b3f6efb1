/*
 * Stand-in for palette-v7's Target under the name this app's files use (android.support.v7.d.c).
 * It wraps an android.support.v7.graphics.Target and keeps a copy of its values in the fields
 * the app reads.
 */
package android.support.v7.d;

import android.support.v7.graphics.Target;

public final class c {
    public static final c a = new c(Target.LIGHT_VIBRANT);
    public static final c b = new c(Target.VIBRANT);
    public static final c c = new c(Target.DARK_VIBRANT);
    public static final c d = new c(Target.LIGHT_MUTED);
    public static final c e = new c(Target.MUTED);
    public static final c f = new c(Target.DARK_MUTED);

    /** Saturation: minimum, target, maximum. */
    public final float[] g;
    /** Lightness: minimum, target, maximum. */
    public final float[] h;
    /** Weights: saturation, lightness, population. */
    public final float[] i;
    /** Whether a swatch chosen for this target is kept from the others. */
    public final boolean j;

    final Target target;

    public c(Target target) {
        this.target = target;
        g = new float[]{target.getMinimumSaturation(), target.getTargetSaturation(), target.getMaximumSaturation()};
        h = new float[]{target.getMinimumLightness(), target.getTargetLightness(), target.getMaximumLightness()};
        i = new float[]{target.getSaturationWeight(), target.getLightnessWeight(), target.getPopulationWeight()};
        j = target.isExclusive();
    }
}
