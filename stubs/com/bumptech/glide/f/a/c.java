/*
 * Stand-in for Glide's transition under the name this app's files use (com.bumptech.glide.f.a.c).
 * No Glide jar is served under these names, and nothing here loads images.
 */
package com.bumptech.glide.f.a;

public interface c {
}
