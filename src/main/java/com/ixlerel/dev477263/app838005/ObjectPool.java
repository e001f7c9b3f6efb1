/*
 * Works as a last-in, first-out stack: acquire hands back the most recently released object. The
 * array is made lazily through newArray on the first release. Past ten kept objects, release still
 * clears the object but drops it.
 */
package com.ixlerel.dev477263.app838005;

/**
 * Keeps released objects for reuse. A released object is cleared first; up to ten are kept.
 */
public abstract class ObjectPool {
    private static final int MAX_KEPT = 10;

    private Object[] kept;
    private int count;

    protected abstract Object create();

    protected abstract void clear(Object resource);

    protected abstract Object[] newArray(int size);

    /**
     * A released object when one is kept, else a new one.
     */
    public Object acquire() {
        if (count == 0) {
            return create();
        }
        Object resource = kept[--count];
        // Nulling the slot stops the pool from holding a reference to an object now in use.
        kept[count] = null;
        return resource;
    }

    public void release(Object resource) {
        clear(resource);
        if (kept == null) {
            kept = newArray(MAX_KEPT);
        }
        if (count < kept.length) {
            // When the pool is full the object is not kept.
            kept[count++] = resource;
        }
    }
}
