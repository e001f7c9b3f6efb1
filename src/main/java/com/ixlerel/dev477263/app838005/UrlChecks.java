/*
 * Static predicates and conversions for the links the WebView screen meets: scheme and prefix
 * tests, a short label, HTML escaping and a tel: rebuild.
 */
package com.ixlerel.dev477263.app838005;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Checks and short forms of the links a page opens.
 */
public final class UrlChecks {

    /**
     * Links to the app's own screens, andromo://Name.
     */
    public static boolean isExternalUri(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    /**
     * The app's own pages, which load in the WebView.
     */
    public static boolean isBlockedUri(Uri uri) {
        return uri.toString().startsWith("file:///android_asset/");
    }

    /**
     * The link's host, or the whole link when it has none.
     */
    public static String describeUri(Uri uri) {
        String host = uri.getHost();
        return TextUtils.isEmpty(host) ? uri.toString() : host;
    }

    public static String sanitize(String text) {
        return TextUtils.htmlEncode(text);
    }

    /**
     * The tel: Uri of the link's number.
     */
    public static Uri getNumber(Uri uri) {
        // Example: a link whose scheme-specific part is 5551234 becomes tel:5551234; fromParts
        // encodes the part as needed.
        return Uri.fromParts("tel", uri.getSchemeSpecificPart(), null);
    }
}
