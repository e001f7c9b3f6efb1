/*
 * Stand-in for Glide's encoder under the name this app's files use (com.bumptech.glide.load.d). No
 * Glide jar is served under these names, and nothing here loads images.
 */
package com.bumptech.glide.load;

import java.io.OutputStream;

public interface d<T> {
    /** Writes data to the stream; false when it could not. */
    boolean a(T data, OutputStream os);

    /** The encoder's id. */
    String a();
}
