/*
 * Stand-in for palette-v7's Palette and its Builder under the names this app's files use
 * (android.support.v7.d.b and b.a). It hands on to android.support.v7.graphics.Palette, which
 * computes the swatches.
 */
package android.support.v7.d;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class b {

    /** The palette's swatches. */
    public final List<Palette.Swatch> a;
    /** The targets the palette was built for, in the order they were added. */
    public final List<c> targets;

    private final Palette palette;

    b(Palette palette, List<c> targets) {
        this.palette = palette;
        this.targets = targets;
        a = palette.getSwatches();
    }

    public Palette.Swatch getSwatchForTarget(c target) {
        return palette.getSwatchForTarget(target.target);
    }

    /** Equal palettes have the same swatches, the same targets and the same swatch for each. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof b)) {
            return false;
        }
        b other = (b) obj;
        if (!a.equals(other.a) || !targets.equals(other.targets)) {
            return false;
        }
        for (c target : targets) {
            if (!Objects.equals(getSwatchForTarget(target), other.getSwatchForTarget(target))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    public static final class a {
        /** Palette's own rule: no colour near black, near white or on the red I line. */
        private static final Palette.Filter DEFAULT_FILTER = new Palette.Filter() {
            @Override
            public boolean isAllowed(int rgb, float[] hsl) {
                return hsl[2] > 0.05f && hsl[2] < 0.95f
                        && !(hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f);
            }
        };

        /** The colour filters; emptying the list lets every colour count. */
        public final List<Palette.Filter> a = new ArrayList<>();

        private final Palette.Builder builder;
        private final List<c> targets = new ArrayList<>();

        public a(Bitmap bitmap) {
            builder = new Palette.Builder(bitmap);
            a.add(DEFAULT_FILTER);
        }

        /** A builder over swatches already known, as a cached palette has them. */
        public a(List<Palette.Swatch> swatches) {
            builder = new Palette.Builder(swatches);
        }

        /** Clears the targets. */
        public a a() {
            builder.clearTargets();
            targets.clear();
            return this;
        }

        /** Adds a target. */
        public a a(c target) {
            builder.addTarget(target.target);
            targets.add(target);
            return this;
        }

        /** Generates the palette. */
        public b b() {
            builder.clearFilters();
            for (Palette.Filter filter : a) {
                builder.addFilter(filter);
            }
            return new b(builder.generate(), new ArrayList<>(targets));
        }
    }
}
