package com.ixlerel.dev477263.app838005;

import com.bumptech.glide.f.b;

/**
 * An interface for storing and retrieving a
 * {@link com.bumptech.glide.f.b} on an object.
 */
public interface RequestHolder {
    /**
     * Returns the currently stored {@link com.bumptech.glide.f.b}.
     */
    b getRequest();

    /**
     * Stores a new {@link com.bumptech.glide.f.b}.
     *
     * @param request The request to store.
     */
    void setRequest(b request);
}
