/*
 * Stand-in for Glide's simple resource under the name this app's files use
 * (com.bumptech.glide.load.resource.c). No Glide jar is served under these names, and nothing here
 * loads images.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.b.l;

/** A resource that only holds its value; releasing it does nothing. */
public class c<T> implements l<T> {
    private final T data;

    public c(T data) {
        this.data = data;
    }

    @Override
    public T a() {
        return data;
    }

    @Override
    public void c() {
    }
}
