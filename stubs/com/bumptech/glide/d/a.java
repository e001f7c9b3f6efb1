/*
 * Stand-in for Glide's module under the name this app's files use (com.bumptech.glide.d.a). No
 * Glide jar is served under these names, and nothing here loads images.
 */
package com.bumptech.glide.d;

import com.bumptech.glide.f_2;

public interface a {
    /** Sets options on the builder. */
    void a(f_2 builder);
}
