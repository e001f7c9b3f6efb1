/*
 * Finds the theme resource id a context was given in the manifest, asking the package manager for
 * an activity's own entry. A lookup failure falls through to the application theme. Only the
 * manifest is read, so a theme applied in code with setTheme is not seen. A result of zero means
 * no theme was declared.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ThemeResolver {

    /**
     * The activity's theme resource id (the application's when the activity names none), or the
     * application's for any other context.
     */
    public static int resolveThemeId(Context context) {
        if (context instanceof Activity) {
            try {
                return context.getPackageManager()
                        .getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
            }
            catch (PackageManager.NameNotFoundException ignored) { }
        }
        return context.getApplicationInfo().theme;
    }
}
