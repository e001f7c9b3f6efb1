/*
 * Indexed get and put access to palettes.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Palette;

public interface PaletteSlots {
    Palette get(int index);
    void put(int index, Palette palette);
}
