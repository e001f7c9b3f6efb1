package com.ixlerel.dev477263.app838005;

/**
 * Indexed storage. PaletteSlotArray bounds-checks both calls.
 */
public interface PaletteSlots {
    android.support.v7.d.b get(int index);
    void put(int index, android.support.v7.d.b palette);
}
