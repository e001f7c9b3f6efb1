/*
 * Static helpers that pick and open links. They check the maker on Build.MANUFACTURER, build store
 * link strings from a details?id= sublink, start view intents and chain fallbacks in openStore.
 * launchUri maps andromo links to screen classes through NotificationSetup, and buildIntent wraps
 * sms links in a SENDTO intent.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

/**
 * Opens store links for the store of the device's maker, web links and the app's own screens.
 */
public final class StoreLauncher {

    private static final String DETAILS_PREFIX = "details?id=";

    public static boolean isAmazonDevice() {
        // The maker name is matched case-insensitively.
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Opens the app link, else the web link, else shows a toast.
     */
    public static void openStore(Context context, String appUri, String webUrl) {
        try {
            // Example: with no store app the app link throws, and the web link opens in a browser;
            // with neither app present, only the toast shows. Other exception types are not
            // caught.
            openInBrowser(context, appUri);
        }
        catch (ActivityNotFoundException e) {
            try {
                openInBrowser(context, webUrl);
            }
            catch (ActivityNotFoundException e2) {
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The Galaxy Store link of a package.
     */
    public static String samsungAppsUri(String packageName) {
        return "samsungapps://ProductDetail/" + packageName;
    }

    /**
     * "details?id=X" gives "android?p=X"; any other sublink gives "".
     */
    public static String resolveAmazonId(String sublink) {
        // startsWith is case-sensitive, so a sublink starting Details?id= is not matched.
        return sublink.startsWith(DETAILS_PREFIX) ? "android?p=" + sublink.substring(DETAILS_PREFIX.length()) : "";
    }

    /**
     * The Galaxy Store link for a "details?id=X" sublink; any other sublink gives "".
     */
    public static String getStoreLink(Context context, String sublink) {
        return sublink.startsWith(DETAILS_PREFIX) ? samsungAppsUri(sublink.substring(DETAILS_PREFIX.length())) : "";
    }

    /**
     * Views the URL. ActivityNotFoundException reaches the caller.
     */
    public static void openInBrowser(Context context, String url) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an activity context.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the screen an andromo://Name link names; false when it names none.
     */
    public static boolean launchUri(Activity activity, Uri uri) {
        String className = NotificationSetup.resolveActivityName(activity, uri.getHost());
        if (className.isEmpty()) {
            return false;
        }
        // setClassName with a context takes that context's package, so only this app's screens can
        // open.
        activity.startActivity(new Intent().setClassName(activity, className));
        return true;
    }

    /**
     * The SENDTO intent for an sms or smsto link.
     */
    public static Intent buildIntent(Uri uri, String scheme) {
        return new Intent(Intent.ACTION_SENDTO, uri);
    }
}
