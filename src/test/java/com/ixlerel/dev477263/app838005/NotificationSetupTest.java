package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.onesignal.ab;
import com.onesignal.ai;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSetupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a notification through the handler the application class registered. */
    private Intent open(String launchUrl, boolean appInFront) {
        ab result = new ab();
        result.a = new ab.Notification();
        result.a.a = appInFront;
        result.a.d = new ab.Payload();
        result.a.d.k = launchUrl;
        ai.c().b.a(result);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOpensTheScreenItNames() {
        Intent screen = open("andromo://custompage_1595033235_2103d361d2", false);
        assertEquals(Custompage_1595033235_2103d361d2.class.getName(), screen.getComponent().getClassName());
        assertTrue((screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedNotificationBranches() {
        Intent web = open("https://www.example.com/news", true);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.com/news", web.getDataString());

        // A name that matches no screen starts the launcher, unless the app is in front.
        assertEquals(MainActivity.class.getName(), open("andromo://Nowhere", false).getComponent().getClassName());
        assertNull(open("andromo://Nowhere", true));
        assertEquals(MainActivity.class.getName(), open("ftp://example.com", false).getComponent().getClassName());
    }

    @Test
    public void switchesApplyAtStartAndOnEveryChange() {
        assertTrue(ai.subscription);
        assertTrue(ai.sound);
        assertTrue(ai.vibration);

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("notification_enabled", false).putBoolean("notification_vibrate", false).commit();
        assertFalse(ai.subscription);
        assertTrue(ai.sound);
        assertFalse(ai.vibration);
    }
}
