/*
 * Renders the app's custom views and helpers into bitmaps so that pixels can be read back. draw
 * measures and lays out a view at 100x100 before drawing it, which the scrim layouts need in order
 * to place their inset bands. The tests cover painting of the scrim insets, the cached gradient
 * scrim, SpacingItemDecoration's offsets and parent padding, and hiding a view when its animation
 * ends.
 */
package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Canvas drawing produce real pixels, which the getPixel checks depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static AttributeSet redInsets() {
        // insetForeground is the drawable painted over the insets; here it is opaque red.
        return Robolectric.buildAttributeSet().addAttribute(R.attr.insetForeground, "#FFFF0000").build();
    }

    private static Bitmap draw(View view) {
        // EXACTLY specs fix the view at 100x100 whatever its content.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void scrimLayoutsPaintTheirDrawableOverTheInsetBands() {
        ScrimInsetsFrameLayout frame = new ScrimInsetsFrameLayout(context, redInsets());
        ScrimInsetsLinearLayout linear = new ScrimInsetsLinearLayout(context, redInsets());
        // The insets are left 5, top 10, right 0 and bottom 20, and true means the layout consumed
        // them.
        assertTrue(frame.fitSystemWindows(new Rect(5, 10, 0, 20)));
        assertTrue(linear.fitSystemWindows(new Rect(5, 10, 0, 20)));
        // With a foreground set, the layout has to clear willNotDraw, or its draw pass would be
        // skipped.
        assertFalse(frame.willNotDraw());

        for (Bitmap bitmap : new Bitmap[]{draw(frame), draw(linear)}) {
            // (50,5) lies in the 10-pixel top band, (50,85) in the bottom band that starts at row
            // 80, and (2,50) in the 5-pixel left band; the centre and (98,50) lie in no band,
            // since the right inset is 0.
            assertEquals(Color.RED, bitmap.getPixel(50, 5));
            assertEquals(Color.RED, bitmap.getPixel(50, 85));
            assertEquals(Color.RED, bitmap.getPixel(2, 50));
            assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 50));
            assertEquals(Color.TRANSPARENT, bitmap.getPixel(98, 50));
        }
    }

    @Test
    public void scrimLayoutWithoutDrawablePaintsNothing() {
        ScrimInsetsFrameLayout frame = new ScrimInsetsFrameLayout(context, Robolectric.buildAttributeSet().build());
        frame.fitSystemWindows(new Rect(0, 10, 0, 20));
        // Without a foreground the layout keeps willNotDraw, so the top band stays transparent.
        assertTrue(frame.willNotDraw());
        assertEquals(Color.TRANSPARENT, draw(frame).getPixel(50, 5));
    }

    @Test
    public void gradientIsACachedScrimDarkeningDownwards() {
        Drawable gradient = GradientBackgrounds.getGradientDrawable();
        // Repeated calls return the same instance.
        assertSame(gradient, GradientBackgrounds.getGradientDrawable());

        Bitmap bitmap = Bitmap.createBitmap(10, 100, Bitmap.Config.ARGB_8888);
        gradient.setBounds(0, 0, 10, 100);
        gradient.draw(new Canvas(bitmap));
        // Alpha is near 0 at the top and above 200 at the bottom, and the middle is lower than the
        // bottom.
        assertTrue(Color.alpha(bitmap.getPixel(5, 1)) < 5);
        assertTrue(Color.alpha(bitmap.getPixel(5, 50)) < Color.alpha(bitmap.getPixel(5, 99)));
        assertTrue(Color.alpha(bitmap.getPixel(5, 99)) > 200);
    }

    @Test
    public void spacingGivesHalfTheGapEachSideAndPadsTheParentOnce() {
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        SpacingItemDecoration decoration = new SpacingItemDecoration(context, 16f);
        // The 16 dp gap is split in half, so each side of each item gets 8 dp converted to pixels.
        int half = DisplayUtils.dpToPx(context, 8f);

        Rect offsets = new Rect();
        decoration.getItemOffsets(offsets, new View(context), parent, new RecyclerView.State());
        assertEquals(new Rect(half, half, half, half), offsets);
        // The first call pads the parent's top by half the gap and turns off clipToPadding, so
        // items can be drawn into that padding.
        assertEquals(half, parent.getPaddingTop());
        assertFalse(parent.getClipToPadding());

        parent.setPadding(half, 0, half, 0);
        decoration.getItemOffsets(offsets, new View(context), parent, new RecyclerView.State());
        // A later call does not pad the parent again, so the top padding set to 0 here stays 0.
        assertEquals(0, parent.getPaddingTop());
    }

    @Test
    public void viewIsGoneWhenItsAnimationEnds() {
        View view = new View(context);
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        // onAnimationEnd is called directly, and the animation itself is never run.
        new HideOnAnimationEndListener(view).onAnimationEnd(animation);
        assertEquals(ViewGroup.GONE, view.getVisibility());
    }
}
