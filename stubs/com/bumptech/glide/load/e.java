/*
 * Stand-in for Glide's resource decoder under the name this app's files use
 * (com.bumptech.glide.load.e). No Glide jar is served under these names, and nothing here loads
 * images.
 */
package com.bumptech.glide.load;

import java.io.IOException;

public interface e<T, Z> {
    /** Decodes the source into a resource of the given size. */
    com.bumptech.glide.load.b.l<Z> a(T source, int width, int height) throws IOException;

    /** The decoder's id. */
    String a();
}
