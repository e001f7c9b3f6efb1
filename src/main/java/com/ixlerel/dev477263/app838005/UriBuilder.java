package com.ixlerel.dev477263.app838005;

import android.net.Uri;

public final class UriBuilder {

    /**
     * The link to hand to another app. The key names a form kept in the app's hidden strings,
     * which stay hidden here, so the link is built from the Uri alone.
     */
    public static Uri buildUri(Uri uri, int key) {
        return uri;
    }

    /**
     * The link with its scheme in lower case, as a browser expects it.
     */
    public static Uri normalize(Uri uri) {
        return uri.normalizeScheme();
    }
}
