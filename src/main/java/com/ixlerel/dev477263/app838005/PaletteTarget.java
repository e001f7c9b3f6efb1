package com.ixlerel.dev477263.app838005;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.b.a;

/**
 * Passes only the success result to callback. Both sides stay at Integer.MIN_VALUE, Glide's
 * SIZE_ORIGINAL.
 */
public final class PaletteTarget extends a {

    private final int width;
    private final int height;
    PaletteCallback callback;

    public PaletteTarget(PaletteCallback callback) {
        this(callback, (byte)0);
    }

    /**
     * The byte parameter only separates this private constructor from the public one.
     */
    private PaletteTarget(PaletteCallback callback, byte _void) {
        this.callback = callback;
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
    }

    @Override
    public void a(com.bumptech.glide.f.b.g cb) {
        if (!com.bumptech.glide.h.h.a(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
        cb.a(width, height);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public void a(Object resource, com.bumptech.glide.f.a.c transition) {
        android.support.v7.d.b palette = (android.support.v7.d.b) resource;
        // With a null callback the result is dropped.
        if (callback != null) {
            callback.onPaletteReady(palette);
        }
    }

    @Override
    public void b(Drawable drawable) {
        super.b(drawable);
    }
}
