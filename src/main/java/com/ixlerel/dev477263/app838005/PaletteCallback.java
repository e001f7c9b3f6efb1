/*
 * Receives a generated Palette, either alone or together with a view and an int position.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Palette;
import android.view.View;

public interface PaletteCallback {
    void onPaletteReady(Palette palette);
    void onPaletteReady(Palette palette, View view, int position);
}
