/*
 * Checks how the app reacts to push notifications. open builds an open result carrying a launch
 * URL and a foreground flag, passes it to OneSignal.openNotification, and reads back the next
 * activity the application started from Robolectric's shadow. The switch test reads OneSignal's
 * subscription, sound and vibration fields, first after start-up and then after committing default
 * shared preferences, so each change has to reach those fields as soon as the commit returns.
 */
package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSetupTest {

    /**
     * The Robolectric application; its shadow records every activity start, so open reads results
     * from it rather than from an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a notification through the handler the application class registered. */
    private Intent open(String launchUrl, boolean appInFront) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.isAppInFocus = appInFront;
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.launchURL = launchUrl;
        OneSignal.openNotification(result);
        // getNextStartedActivity removes and returns the oldest recorded start, or null when the
        // handler started nothing, which the in-front case relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOpensTheScreenItNames() {
        Intent screen = open("andromo://custompage_1595033235_2103d361d2", false);
        assertEquals(Custompage_1595033235_2103d361d2.class.getName(), screen.getComponent().getClassName());
        // NEW_TASK has to be set because the start comes from the application context and not from
        // an activity, and Android requires that flag for such starts.
        assertTrue((screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedNotificationBranches() {
        // A web URL opened while the app is in front still gives a VIEW intent that carries the
        // URL unchanged.
        Intent web = open("https://www.example.com/news", true);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.com/news", web.getDataString());

        // A name that matches no screen starts the launcher, unless the app is in front.
        assertEquals(MainActivity.class.getName(), open("andromo://Nowhere", false).getComponent().getClassName());
        // null means nothing was started: an unknown screen name while the app is in front leaves
        // the user where they are.
        assertNull(open("andromo://Nowhere", true));
        // An ftp URL is neither a web link nor a screen name, so with the app in the background it
        // lands on the launcher, like an unknown name.
        assertEquals(MainActivity.class.getName(), open("ftp://example.com", false).getComponent().getClassName());
    }

    @Test
    public void switchesApplyAtStartAndOnEveryChange() {
        // All three switches are already on before any preference is written, so the defaults are
        // applied at start-up.
        assertTrue(OneSignal.subscription);
        assertTrue(OneSignal.sound);
        assertTrue(OneSignal.vibration);

        // commit writes synchronously, so the assertions below see the new values at once; the
        // sound key is never written and has to stay on.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("notification_enabled", false).putBoolean("notification_vibrate", false).commit();
        assertFalse(OneSignal.subscription);
        assertTrue(OneSignal.sound);
        assertFalse(OneSignal.vibration);
    }
}
