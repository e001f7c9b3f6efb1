/*
 * Sparse, fixed-capacity list of palettes by index, whose backing array is allocated on the first
 * put. size is one past the highest index that received a non-null palette.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Palette;

import java.util.Arrays;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PaletteSlotArray implements PaletteSlots {

    private int capacity;
    // size and slots are read and reset directly by PaletteSlotArrayPool.clear.
    int size;
    Palette[] slots;

    public PaletteSlotArray() {
        this(10);
    }

    public PaletteSlotArray(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public Palette get(int index) {
        // An index at or above size, or any index before the first put, yields null rather than an
        // exception.
        if (index < 0 || index >= size || slots == null) {
            return null;
        }
        return slots[index];
    }

    @Override
    public void put(int index, Palette palette) {
        // An index outside 0..capacity-1 is ignored without any error.
        if (index < 0 || index >= capacity) {
            return;
        }
        if (slots == null) {
            slots = new Palette[capacity];
        }
        slots[index] = palette;
        // Example with capacity 10: put(3, p) sets size to 4, so get(2) is null and get(3) is p; a
        // later put(3, null) clears the slot but leaves size at 4.
        if (palette != null && index >= size) {
            size = index + 1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null ) return false;

        if (!getClass().equals(obj.getClass())) {
            return false;
        }

        PaletteSlotArray other = (PaletteSlotArray) obj;

        // Compares size and the whole backing array, including the slots beyond size.
        return EqualityUtils.equal(size, other.size)
                && Arrays.equals(slots, other.slots);
    }

    @Override
    public int hashCode() {
        int hash = HashUtils.hash(23, size);
        hash = HashUtils.hash(hash, slots);
        return hash;
    }

    @Override
    public String toString() {
        String name = getClass().getName();
        name += "{";
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                name += ", ";
            }
            name += slots[i] == null ? i + ":null" : i + ":" + slots[i].toString();
        }
        name += "}";
        return name;
    }
}
