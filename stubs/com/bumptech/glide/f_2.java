/*
 * Stand-in for Glide's builder under the name this app's files use (com.bumptech.glide.f_2). No
 * Glide jar is served under these names, and nothing here loads images.
 */
package com.bumptech.glide;

public final class f_2 {
    /** The decode format. */
    public com.bumptech.glide.load.a_2 g;
}
