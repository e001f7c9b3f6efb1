/*
 * Stand-in for Glide's decode format under the name this app's files use
 * (com.bumptech.glide.load.a_2). No Glide jar is served under these names, and nothing here loads
 * images.
 */
package com.bumptech.glide.load;

public enum a_2 {
    PREFER_ARGB_8888
}
