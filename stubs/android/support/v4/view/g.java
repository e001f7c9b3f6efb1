/*
 * Stand-in for the support library's menu-item helper under the name this app's files use
 * (android.support.v4.view.g). It hands on to MenuItemCompat: while a page loads, the item's
 * action view is an indeterminate progress bar; when loading ends, the item shows as before.
 */
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

import com.ixlerel.dev477263.app838005.R;

public final class g {

    /** Shows the item as loading. */
    public static void b(MenuItem item) {
        MenuItemCompat.setActionView(item, R.layout.refresh_progress);
    }

    /** Shows the item idle again. */
    public static void a(MenuItem item) {
        MenuItemCompat.setActionView(item, (View) null);
    }
}
