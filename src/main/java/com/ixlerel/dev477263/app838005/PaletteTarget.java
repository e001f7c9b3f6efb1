/*
 * Glide target that requests a palette at the source's original size and hands the result to a
 * PaletteCallback through its single-argument method.
 */
package com.ixlerel.dev477263.app838005;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public final class PaletteTarget extends BaseTarget<Palette> {

    private final int width;
    private final int height;
    PaletteCallback callback;

    public PaletteTarget(PaletteCallback callback) {
        this(callback, (byte)0);
    }

    private PaletteTarget(PaletteCallback callback, byte _void) {
        this.callback = callback;
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL value, so getSize passes validation
        // and asks for the unscaled source.
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // This throws only when a dimension is neither positive nor SIZE_ORIGINAL; with the
        // constructor's values the check passes.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
        cb.onSizeReady(width, height);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Palette palette, GlideAnimation<? super Palette> transition) {
        // A null callback drops the result; the three-argument overload is not called here.
        if (callback != null) {
            callback.onPaletteReady(palette);
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
    }
}
