/*
 * Stand-in for Glide's util under the name this app's files use (com.bumptech.glide.h.h). No Glide
 * jar is served under these names, and nothing here loads images.
 */
package com.bumptech.glide.h;

public final class h {
    /** Whether both sides are above 0, or both are Integer.MIN_VALUE (the original size). */
    public static boolean a(int width, int height) {
        return (width > 0 && height > 0)
                || (width == Integer.MIN_VALUE && height == Integer.MIN_VALUE);
    }
}
