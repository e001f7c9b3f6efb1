package com.ixlerel.dev477263.app838005;

import com.bumptech.glide.d.a;
import com.bumptech.glide.f_2;

public class GlideConfiguration implements a {
    @Override
    public final void a(f_2 builder) {
        // Asks Glide for full ARGB_8888 decoding, at more memory per image.
        builder.g = com.bumptech.glide.load.a_2.PREFER_ARGB_8888;
    }
}
