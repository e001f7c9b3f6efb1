/*
 * Shared base of the app's screens. Subclasses supply the layout, titles, parent links and flags
 * through abstract hooks, and the base reads them in onCreate, setToolbarTitle and the Up
 * handling. A screen's parent is given by simple class name and resolved against the package name
 * only when Up is pressed. ThemeHelper compares a context's resolved theme with a name through
 * ThemeResolver.
 */
package com.ixlerel.dev477263.app838005;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

/**
 * Base of the app's screens. onCreate lays the screen out through the setContentView() hook, shows
 * an Up arrow when the parent screen is reachable, posts onDelayedAdLoad() once and reports the
 * screen to the log, the stand-in for an analytics service.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /**
     * Called from onCreate right after super.onCreate; implementations pass their layout to the
     * framework setContentView.
     */
    protected abstract void setContentView();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    /**
     * Drives both the Up arrow set in onCreate and whether onOptionsItemSelected handles the home
     * item.
     */
    protected abstract boolean isParentReachable();

    protected abstract boolean isToolbarEnabled();

    protected abstract boolean isDetailActivity();

    protected abstract boolean getHandleCustomWindowColor();

    /**
     * Simple names of the screens above this one; the first is the parent.
     */
    public abstract String[] getParentClassNamesArray();

    /**
     * Runs once, after onCreate has returned.
     */
    public void onDelayedAdLoad() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist once super.onCreate returns, since MainActivity looks up R.id.list
        // straight after calling it.
        setContentView();

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() is null under a theme with no action bar; then no arrow shows, but
        // the home item is still honoured.
        if (actionBar != null && isParentReachable()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Posting to the decor view defers the call past the current main-thread work, so a
        // subclass's own onCreate code after super.onCreate has already run.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                onDelayedAdLoad();
            }
        });

        // Logged on every onCreate, so again after each recreation such as a rotation.
        Log.i("Analytics", getActivityTypeForAnalytics() + ": " + getActivityTitleForAnalytics());
    }

    /**
     * Titles the action bar, when the screen has one.
     */
    protected void setToolbarTitle(int titleResId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && isToolbarEnabled()) {
            actionBar.setTitle(titleResId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up starts the parent screen, package + "." + its simple name.
        if (item.getItemId() == android.R.id.home && isParentReachable()) {
            Intent intent = new Intent();
            // Example: in package P with first parent name MainActivity, this targets
            // P.MainActivity; an empty array throws ArrayIndexOutOfBoundsException here.
            intent.setClassName(this, getPackageName() + "." + getParentClassNamesArray()[0]);
            // CLEAR_TOP reuses the parent if it is already in the task and drops the screens above
            // it; finish() removes this screen in either case.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class ThemeHelper {
        /**
         * Whether the context's theme is the one with the given name, case ignored.
         */
        public static boolean matchesTheme(Context context, String themeName) {
            // The activity's manifest theme, falling back to the application's;
            // getResourceEntryName throws Resources.NotFoundException for a zero or unknown id.
            int themeId = ThemeResolver.resolveThemeId(context);
            // Only the entry name is compared, so AppTheme matches whichever package defines it.
            return themeName.equalsIgnoreCase(context.getResources().getResourceEntryName(themeId));
        }
    }
}
