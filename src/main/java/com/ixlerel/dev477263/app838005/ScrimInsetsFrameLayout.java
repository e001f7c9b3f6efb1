/*
 * FrameLayout that paints a scrim drawable over the areas covered by system-window insets and
 * leaves the interior to its children. Construction reads the drawable from styled attributes and
 * keeps drawing switched off; fitSystemWindows stores the insets, switches drawing on only if a
 * drawable exists, and schedules a redraw. draw paints the children first and then four inset
 * strips on top. Attach and detach connect and disconnect the drawable's callback.
 */
package com.ixlerel.dev477263.app838005;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {

    //~--- fields -------------------------------------------------------------

    private Drawable scrimDrawable;
    /**
     * Copy of the latest insets; it stays null until fitSystemWindows runs, and draw paints no
     * strips while it is null.
     */
    private Rect insetsRect;
    /**
     * Reused for every strip so that draw allocates nothing per frame.
     */
    private Rect tempRect = new Rect();
    private OnInsetsCallback insetsCallback;

    //~--- constructors -------------------------------------------------------

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    //~--- methods ------------------------------------------------------------

    private void loadAttributes(Context context, AttributeSet attrs,
            int defStyleAttr) {
        // Index 0 of the styleable is read as the scrim drawable; the array is recycled
        // immediately afterwards and must not be used again.
        TypedArray a = context.obtainStyledAttributes(attrs,
                        ViewResources.Styleable.ScrimInsetsFrameLayout, defStyleAttr, 0);
                if (a == null) {
                    return;
                }
        scrimDrawable = a.getDrawable(0);
        a.recycle();
        setWillNotDraw(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();

        if ((insetsRect == null) || (scrimDrawable == null)) {
            return;
        }

        int sc = canvas.save();

        // Offsetting by the scroll position keeps the strips fixed to the visible area while
        // content scrolls; restoreToCount undoes this afterwards.
        canvas.translate(getScrollX(), getScrollY());

        // Top and bottom bands span the full width, and the side bands fill only the space between
        // them, so corners are painted once. For 1080x1920 with top 63 and bottom 126, the bands
        // are (0,0,1080,63) and (0,1794,1080,1920), and zero side insets give empty side bands.
        tempRect.set(0, 0, width, insetsRect.top);
        scrimDrawable.setBounds(tempRect);
        scrimDrawable.draw(canvas);

        tempRect.set(0, height - insetsRect.bottom, width, height);
        scrimDrawable.setBounds(tempRect);
        scrimDrawable.draw(canvas);

        tempRect.set(0, insetsRect.top, insetsRect.left,
                     height - insetsRect.bottom);
        scrimDrawable.setBounds(tempRect);
        scrimDrawable.draw(canvas);

        tempRect.set(width - insetsRect.right, insetsRect.top, width,
                     height - insetsRect.bottom);
        scrimDrawable.setBounds(tempRect);
        scrimDrawable.draw(canvas);

        canvas.restoreToCount(sc);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Returning true marks the insets as consumed; the copy shields draw from later changes to
        // the caller's Rect.
        insetsRect = new Rect(insets);
        setWillNotDraw(scrimDrawable == null);
        android.support.v4.view.ViewCompat.postInvalidateOnAnimation(this);

        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrimDrawable != null) {
            // Routes the drawable's own invalidations to this view; the link is cleared on detach
            // so the drawable stops referencing it.
            scrimDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrimDrawable != null) {
            scrimDrawable.setCallback(null);
        }
    }

    public void setOnInsetsCallback(OnInsetsCallback insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

    //~--- inner classes ------------------------------------------------------

    public interface OnInsetsCallback {
    }
}
