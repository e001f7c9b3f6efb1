/*
 * Stand-in for Glide's resource under the name this app's files use (com.bumptech.glide.load.b.l).
 * No Glide jar is served under these names, and nothing here loads images.
 */
package com.bumptech.glide.load.b;

public interface l<Z> {
    /** The resource's value. */
    Z a();

    /** Releases the resource. */
    void c();
}
