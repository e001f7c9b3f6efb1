/*
 * Builds a vertical fade drawable and keeps it in a small LRU cache. The colour keeps the start
 * colour's RGB while its alpha grows toward the bottom of the shape. getGradientDrawable returns
 * the cached instance when one is present; otherwise it samples twelve ARGB stops and wraps them
 * in a shader factory before caching the result.
 */
package com.ixlerel.dev477263.app838005;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

@SuppressWarnings("unused")
public final class GradientBackgrounds {

    /**
     * Holds up to ten drawables, but the key used below is a constant, so each later call returns
     * the same instance.
     */
    private static final LruCache<Integer, Drawable> cache = new LruCache<>(10);

    public static Drawable getGradientDrawable() {
        final int start_color = -452984832;
        // Only used as the cache key.
        final int end_color = -1526726204;

        Drawable drawable = cache.get(end_color);
        if (drawable != null) {
            return drawable;
        }

        final float scale_y = 1.0f;
        final float start_scale_y = 0.0f;
        final float end_scale_x = 0.0f;
        final float start_scale_x = 0.0f;
        final float end_scale_y = scale_y;

        int steps = 12;
        // At least two stops are needed, because each position is divided by steps - 1.
        steps = Math.max(steps,2);
        final int[] gradient_colors = new int[steps];

        PaintDrawable gradient = new PaintDrawable();
        gradient.setShape(new RectShape());

        final int alpha = Color.alpha(start_color);
        final int rgb_r = Color.red(start_color);
        final int rgb_g = Color.green(start_color);
        final int rgb_b = Color.blue(start_color);
        float position;
        int a, r, g, b;
        // Alpha rises along a cubic curve from transparent at the top to the full alpha at the bottom.
        for (int i = 0; i < steps; i++) {
            // Worked example with 12 stops: i = 6 gives 6/11 ≈ 0.545, which cubed is ≈ 0.162, so
            // that stop gets about 16% of the start alpha; i = 0 gets 0% and i = 11 gets 100%.
            position = (i * 1.0f) / (steps - 1);
            position = (float) Math.pow(position, 3.0);
            position = Math.max(0.0f, position);
            position = Math.min(1.0f, position);

            a = (int) (alpha * position);
            r = rgb_r;
            g = rgb_g;
            b = rgb_b;
            gradient_colors[i] = Color.argb(a, r, g, b);
        }

        // The factory rebuilds the shader at each size change, so the gradient runs from y = 0 to
        // the full height at x = 0. The null positions space the stops evenly, and CLAMP repeats
        // the end colours beyond the ends.
        gradient.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                    @Override
                    public Shader resize(int width, int height) {
                        return new LinearGradient(
                                width * start_scale_x,
                                height * start_scale_y,
                                width * end_scale_x,
                                height * end_scale_y,
                                gradient_colors,
                                null,
                                Shader.TileMode.CLAMP);
                    }
                }
        );

        cache.put(end_color, gradient);

        return gradient;
    }
}
