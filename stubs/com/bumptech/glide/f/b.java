/*
 * Stand-in for Glide's request, its base target and size callback under the name this app's files
 * use (com.bumptech.glide.f.b). No Glide jar is served under these names, and nothing here loads
 * images.
 */
package com.bumptech.glide.f;

import android.graphics.drawable.Drawable;

/** A request. */
public interface b {

    /** The base of a target: loads that fail or are cleared do nothing unless overridden. */
    abstract class a {
        /** Asks the target for the size to load at. */
        public abstract void a(g cb);

        /** Receives the loaded resource. */
        public abstract void a(Object resource, com.bumptech.glide.f.a.c transition);

        /** The load failed. */
        public void a(Exception e, Drawable errorDrawable) {
        }

        /** The load was cleared. */
        public void b(Drawable placeholder) {
        }
    }

    /** Receives the size a target asks for. */
    interface g {
        void a(int width, int height);
    }
}
