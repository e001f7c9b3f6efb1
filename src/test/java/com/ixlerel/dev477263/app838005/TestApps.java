/*
 * Helpers that set up Robolectric's package manager and FileProvider state for tests that share
 * files or rely on other apps. viewFilter builds a VIEW filter, and install registers an activity
 * under a made-up package with that filter, so matching intents resolve once activity checks are
 * on.
 */
package com.ixlerel.dev477263.app838005;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Installs an app whose activity views what the filter matches, so startActivity finds it.
 */
final class TestApps {

    /**
     * FileProvider keeps each authority's roots for the process, while each test has its own
     * files folder: the roots are forgotten before a test that shares a file.
     */
    static void forgetFileProviderRoots() {
        // sCache is FileProvider's private static map of path strategies; clearing it makes the
        // next lookup read the roots again, this time against the current files folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    static IntentFilter viewFilter(String scheme, String mimeType) throws IntentFilter.MalformedMimeTypeException {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is required for an implicit startActivity to match the filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // A null type leaves a scheme-only filter, which matches intents with no type, such as the
        // web store link.
        if (mimeType != null) {
            // addDataType throws MalformedMimeTypeException for a malformed type string, and the
            // exception passes to the caller.
            filter.addDataType(mimeType);
        }
        return filter;
    }

    static void install(String packageName, IntentFilter filter) throws PackageManager.NameNotFoundException {
        // The activity is named after the package plus .Viewer, so each package gets one viewer.
        ComponentName viewer = new ComponentName(packageName, packageName + ".Viewer");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // IfNotPresent makes a repeated install harmless for the activity, but the filter is added
        // again on each call.
        packageManager.addActivityIfNotPresent(viewer);
        packageManager.addIntentFilterForActivity(viewer, filter);
    }
}
