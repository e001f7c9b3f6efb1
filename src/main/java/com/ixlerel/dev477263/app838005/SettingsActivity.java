/*
 * Hosts a PreferenceFragment that inflates R.xml.settings over the whole content area. The
 * fragment is added only on a first creation. After a recreation the fragment manager restores it,
 * and adding it again would stack a second copy.
 */
package com.ixlerel.dev477263.app838005;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;

/**
 * The notification switches, kept in the default shared preferences, where NotificationSetup
 * reads them.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Preferences inflated from XML save their values on change, with no code in this
            // fragment.
            addPreferencesFromResource(R.xml.settings);
        }
    }
}
