package com.ixlerel.dev477263.app838005;

import com.bumptech.glide.request.Request;

/**
 * An interface for storing and retrieving a
 * {@link Request} on an object.
 */
public interface RequestHolder {
    /**
     * Returns the currently stored {@link Request}.
     */
    Request getRequest();

    /**
     * Stores a new {@link Request}.
     *
     * @param request The request to store.
     */
    void setRequest(Request request);
}
