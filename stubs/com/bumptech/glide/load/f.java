/*
 * Stand-in for Glide's resource encoder under the name this app's files use
 * (com.bumptech.glide.load.f). No Glide jar is served under these names, and nothing here loads
 * images.
 */
package com.bumptech.glide.load;

/** An encoder of resources. */
public interface f<T> extends d<com.bumptech.glide.load.b.l<T>> {
}
