/*
 * Object pool of PaletteSlotArray instances, each created with capacity 10; clear empties a
 * returned array in place so it can be reused.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.widget.RecyclerView;

@SuppressWarnings("unused")
public final class PaletteSlotArrayPool extends ObjectPool {
    private int capacity = 10;
    public RecyclerView.AdapterDataObserver observer;

    @Override
    protected Object create() {
        return new PaletteSlotArray(capacity);
    }

    @Override
    protected void clear(Object resource) {
        PaletteSlotArray array = (PaletteSlotArray) resource;
        if (array.slots != null) {
            // Nulls the slots from size - 1 down to 0, leaving size at 0 and the backing array
            // allocated.
            while (array.size > 0) {
                array.slots[--array.size] = null;
            }
        }
    }

    @Override
    protected Object[] newArray(int size) {
        return new PaletteSlotArray[size];
    }
}
