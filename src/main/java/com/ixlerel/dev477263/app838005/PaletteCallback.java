package com.ixlerel.dev477263.app838005;

import android.view.View;

/**
 * The second form adds the view and the position the result belongs to.
 */
public interface PaletteCallback {
    void onPaletteReady(android.support.v7.d.b palette);
    void onPaletteReady(android.support.v7.d.b palette, View view, int position);
}
