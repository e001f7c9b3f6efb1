/*
 * Drives MainActivity's list and its settings screen. titleOf binds a throwaway row to read an
 * item's title; the list test clicks and selects items and inspects the next started activity; the
 * settings test follows the menu to SettingsActivity and flips a switch whose value has to reach
 * OneSignal's sound field. Opening a PDF copies it into this test's files folder and shares it,
 * which is why the setup step runs first.
 */
package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() {
        TestApps.forgetFileProviderRoots();
    }

    private static String titleOf(RecyclerView list, int position) {
        // Works only while every row, the store link included, inflates with an R.id.title view
        // under view type 0.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsTheItemsAndOpensThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // Custom page, Website, the 27 PDF classes and the store link.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("Custom Page", titleOf(list, 0));
        assertEquals("Website", titleOf(list, 1));
        assertEquals("Document 1", titleOf(list, 2));
        assertEquals("Rate this app", titleOf(list, 29));

        // setup has already laid out the list, so child 0 exists, and clicking it opens the custom
        // page screen.
        list.getChildAt(0).performClick();
        assertEquals(Custompage_1595033235_2103d361d2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Position 2 is the first PDF; selecting it copies the asset into the files folder and
        // starts a PDF VIEW intent.
        activity.onSelected(2);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertTrue(new File(activity.getFilesDir(), "Pdf_1595033322_9328f2552f/document_1.pdf").isFile());

        // Position 29, the last item, is the store link; with the default maker and activity
        // checks off, the market link is what gets started.
        activity.onSelected(29);
        assertEquals("market://details?id=com.ixlerel.dev477263.app838005",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsSwitchReachesThePushService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // RoboMenuItem carries only the id, which is all that onOptionsItemSelected reads here.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        // Idling the main looper lets the pending fragment transaction finish, so the preference
        // fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        assertTrue(OneSignal.sound);
        ((SwitchPreference) fragment.findPreference("notification_sound")).setChecked(false);
        // The switch's change reaches the push service immediately; subscription stays on because
        // only sound changed.
        assertFalse(OneSignal.sound);
        assertTrue(OneSignal.subscription);
    }
}
