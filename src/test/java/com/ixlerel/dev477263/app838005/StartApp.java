/*
 * Runs the app once under Robolectric as a smoke check. It resolves the launcher from the package
 * manager instead of naming an activity, builds it through the full setup lifecycle, and prints
 * the title and each list row's title. Nothing is asserted, so it fails only when a step throws,
 * for example on a missing list view or a cast that does not fit.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: launches the manifest's launcher activity and prints
 * the screen's title and its rows. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the launcher entry from the manifest; it returns null
        // when there is none, and the next line would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the list and its adapter
        // exist by the time it returns.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Title: " + screen.getTitle());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Each row is created with view type 0 and bound off-screen, so every item prints, not
            // only the ones laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, position);
            TextView title = (TextView) row.itemView.findViewById(R.id.title);
            System.out.println((position + 1) + ". " + title.getText());
        }
    }
}
