/*
 * Fills a RecyclerView from two parallel string arrays and turns each row tap into a reflective
 * lookup of a class in the app's package. Screens start through the shared interstitial helper,
 * which may run the start at once or after an ad. Other classes are instantiated and handed the
 * activity through runIntent(Context). The activity is its own IndexSelectionListener, and its
 * options menu adds a settings entry ahead of the base Up handling.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The start screen: one row for each entry of main_classes, titled from main_titles. A tap opens
 * the entry's screen, or runs its action class.
 */
public class MainActivity extends AndromoActivity implements IndexSelectionListener {

    /**
     * Filled in onCreate and indexed by adapter position, so it needs an entry for every index of
     * main_titles.
     */
    private String[] classNames;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.app_name);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Home";
    }

    @Override
    protected boolean isParentReachable() {
        // false keeps the Up arrow off and makes the base ignore the home item, as the start
        // screen has no parent.
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the action bar already exists when it is titled.
        setToolbarTitle(R.string.app_name);

        classNames = getResources().getStringArray(R.array.main_classes);
        final String[] titles = getResources().getStringArray(R.array.main_titles);
        // One provider supplies the layout for every row, so the adapter uses a single view type.
        final LayoutProvider layoutProvider = new DefaultLayoutProvider();

        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpacingItemDecoration(this, 16f));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext())
                        .inflate(layoutProvider.getLayoutResId(), parent, false);
                // An empty anonymous subclass, needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(titles[position]);
                // A new listener on every bind; it reads getAdapterPosition() at click time, so it
                // follows the row even if positions shift.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSelected(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The row count comes from titles, not from classNames.
                return titles.length;
            }
        });
    }

    /**
     * Opens the entry: a screen through the interstitial helper, an action class through its
     * runIntent(Context).
     */
    @Override
    public void onSelected(int index) {
        try {
            // Example: an entry named Foo in package P loads the class P.Foo.
            Class<?> clazz = Class.forName(getPackageName() + "." + classNames[index]);
            if (Activity.class.isAssignableFrom(clazz)) {
                // With the disabled helper, showOrQueue runs the start at once, as the tests show
                // it runs the action within the call.
                AdLoader.interstitialHelper.showOrQueue(new ActivityStarter(this, new Intent(this, clazz)));
            }
            else {
                // Other classes need a public no-argument constructor and a public
                // runIntent(Context); if either is missing, or runIntent throws, the error arrives
                // as a ReflectiveOperationException.
                clazz.getMethod("runIntent", Context.class).invoke(clazz.newInstance(), this);
            }
        }
        catch (ReflectiveOperationException e) {
            // Any reflective failure ends in an unchecked exception whose message names the entry.
            throw new IllegalStateException("Cannot open " + classNames[index], e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The base returns true, so the inflated menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Other items, home among them, go to AndromoActivity, which skips home here because no
        // parent is reachable.
        return super.onOptionsItemSelected(item);
    }
}
