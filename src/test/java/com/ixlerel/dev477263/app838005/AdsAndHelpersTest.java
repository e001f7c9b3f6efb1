/*
 * Robolectric tests for the ad helpers, the request code store, the audio receiver and the Up
 * arrow. They drive InterstitialHelperBase through a subclass with a fixed timing whose ad is
 * always loaded and shown. They reach RequestCodeStore's private static counters with
 * ReflectionHelpers and set InterstitialHelperBase's static audio fields directly. Those statics
 * persist between tests, so each test sets what it reads first.
 */
package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdsAndHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so the count starts at zero every time.
     */
    private int actionsRun;
    private final Runnable action = new Runnable() {
        @Override
        public void run() {
            actionsRun++;
        }
    };

    /** An interstitial helper with a chosen timing and an ad always available. */
    private static final class TimedHelper extends InterstitialHelperBase {
        private final int timing;

        TimedHelper(int timing) {
            this.timing = timing;
        }

        @Override
        protected int getState() {
            // The helper's state is the chosen ActionTiming code, so showOrQueue follows that
            // timing.
            return timing;
        }

        @Override
        protected boolean hasFailed() {
            return false;
        }

        @Override
        protected boolean isLoaded() {
            return true;
        }

        @Override
        protected boolean isAvailable() {
            return true;
        }

        @Override
        protected boolean showAd(Activity activity) {
            return true;
        }

        @Override
        protected void load() {
        }
    }

    @Test
    public void disabledInterstitialRunsTheActionAtOnce() {
        // A disabled helper reports no ad, returning false, and runs the action inside the call.
        assertFalse(new DisabledInterstitialHelper().showOrQueue(action));
        assertEquals(1, actionsRun);
    }

    @Test
    public void queuedActionRunsOnlyForItsTiming() {
        TimedHelper onDismiss = new TimedHelper(ActionTiming.ON_DISMISS);
        // true means an ad was shown, and the action waits for its ON_DISMISS moment.
        assertTrue(onDismiss.showOrQueue(action));
        // For ON_DISMISS a failure is not a dismissal, so nothing runs yet.
        onDismiss.onAdFailed();
        assertEquals(0, actionsRun);
        onDismiss.onAdDismissed();
        // The second dismissal does not run the action again, so it is cleared once it has run.
        onDismiss.onAdDismissed();
        assertEquals(1, actionsRun);

        TimedHelper onDismissOrFail = new TimedHelper(ActionTiming.ON_DISMISS_OR_FAIL);
        onDismissOrFail.showOrQueue(action);
        // ON_DISMISS_OR_FAIL treats the failure as its moment, so the count goes from 1 to 2.
        onDismissOrFail.onAdFailed();
        assertEquals(2, actionsRun);

        // BEFORE_SHOW and AFTER_SHOW both run the action within showOrQueue itself, bringing the
        // count to 4.
        new TimedHelper(ActionTiming.BEFORE_SHOW).showOrQueue(action);
        new TimedHelper(ActionTiming.AFTER_SHOW).showOrQueue(action);
        assertEquals(4, actionsRun);
    }

    private static int requestCode() {
        // Reads the private static AtomicInteger by field name, so renaming that field breaks
        // these tests.
        return ReflectionHelpers.<AtomicInteger>getStaticField(RequestCodeStore.class, "requestCode").get();
    }

    private static void resetRequestCodes(int requestCode, int saved) {
        ReflectionHelpers.<AtomicInteger>getStaticField(RequestCodeStore.class, "requestCode").set(requestCode);
        // savedRequestCode holds the value last written, which saveRequestCode compares against.
        ReflectionHelpers.setStaticField(RequestCodeStore.class, "savedRequestCode", saved);
    }

    @Test
    public void requestCodeLoadsOnceAndSavesOnlyChanges() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Both counters at zero: the state before any load.
        resetRequestCodes(0, 0);
        prefs.edit().putInt("last_request_code", 42).commit();
        RequestCodeStore.loadRequestCode(context);
        prefs.edit().putInt("last_request_code", 7).commit();
        // The second load leaves 42, so the first loaded value is kept.
        RequestCodeStore.loadRequestCode(context);
        assertEquals(42, requestCode());

        RequestCodeStore.saveRequestCode(context);
        // The first save writes 42, since nothing has been saved yet.
        assertEquals(42, prefs.getInt("last_request_code", 0));
        prefs.edit().putInt("last_request_code", 7).commit();
        // Nothing changed since the last save, so the 7 written directly survives.
        RequestCodeStore.saveRequestCode(context);
        assertEquals(7, prefs.getInt("last_request_code", 0));

        resetRequestCodes(0, 5);
        RequestCodeStore.saveRequestCode(context);
        // A zero counter differs from the saved 5 and is stored as 1.
        assertEquals(1, prefs.getInt("last_request_code", 0));

        resetRequestCodes(0, 0);
        prefs.edit().clear().commit();
        RequestCodeStore.loadRequestCode(context);
        // With no stored value, loading still leaves a nonzero counter.
        assertNotEquals(0, requestCode());
    }

    @Test
    public void audioReceiverTakesOnlyThePausedItemItAwaits() {
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        Intent paused = new Intent("").putExtra("", AudioPlayback.Status.Paused.name());
        // A fresh item, to tell whether the receiver replaces it.
        AudioItem earlier = new AudioItem();

        InterstitialHelperBase.awaitingAudio = false;
        InterstitialHelperBase.currentAudioItem = earlier;
        // While awaitingAudio is false, a Paused broadcast leaves currentAudioItem as it was.
        receiver.onReceive(context, paused);
        assertSame(earlier, InterstitialHelperBase.currentAudioItem);

        InterstitialHelperBase.awaitingAudio = true;
        receiver.onReceive(context, paused);
        // While awaiting, the same broadcast ends the wait.
        assertFalse(InterstitialHelperBase.awaitingAudio);
        // The item extra shares the hidden name with the status, so no item is read from it.
        assertNull(InterstitialHelperBase.currentAudioItem);
    }

    @Test
    public void upArrowReturnsToTheStartScreen() {
        Custompage_1595033235_2103d361d2 page =
                Robolectric.buildActivity(Custompage_1595033235_2103d361d2.class).setup().get();
        ActionBar actionBar = page.getSupportActionBar();
        // setup() has run onCreate, so the base has set the Up flag from isParentReachable.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // true means the base handled home; the intent it started is checked next.
        assertTrue(page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        Intent up = shadowOf(page).getNextStartedActivity();
        // The page's first parent name resolves to MainActivity in the app package.
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // The base finishes the page right after starting its parent.
        assertTrue(page.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity reports no reachable parent, so its Up flag stays clear.
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
