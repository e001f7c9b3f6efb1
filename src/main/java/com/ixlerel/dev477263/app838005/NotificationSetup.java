package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public final class NotificationSetup {

    /**
     * Set by initialize; the handler uses it for class loading, package lookups and each of its
     * startActivity calls.
     */
    private static Context appContext;
    /**
     * Kept in a static field because SharedPreferences holds registered listeners weakly; an
     * anonymous listener with no other reference could be collected and stop receiving changes.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    private static final OneSignal.NotificationOpenedHandler notificationHandler = new OneSignal.NotificationOpenedHandler() {

        @Override
        public void notificationOpened(OSNotificationOpenResult openedResult) {
            if (openedResult.notification != null
                    && openedResult.notification.payload != null) {
                String uri_string = openedResult.notification.payload.launchURL;
                if (uri_string != null && !uri_string.isEmpty()) {
                    if (uri_string.startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri_string));
                        // Needed because the stored context need not be an Activity, and starting
                        // an activity from outside one requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(intent);
                        return;
                    } else if (uri_string.startsWith("andromo://")) {
                        String activity = uri_string.split("://", -1)[1];
                        String activityName = resolveActivityName(appContext, activity);
                        try
                        {
                            Class<?> clazz = appContext.getClassLoader().loadClass(activityName);
                            // Only Activity subclasses are started; any other class, or any
                            // throwable during loading, falls through to the launcher fallback
                            // below.
                            if (Activity.class.isAssignableFrom(clazz))
                            {
                                Intent intent = new Intent(appContext, clazz);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                appContext.startActivity(intent);

                                return;
                            }
                        }
                        catch (Throwable t) { /*ignore*/ }
                    }
                }
            }

            // Reached when the URL is missing, matches neither prefix, or could not be started; an
            // app in focus is left as is, otherwise its launcher activity is brought to the front.
            if (!openedResult.notification.isAppInFocus) {
                PackageManager pkm = appContext.getPackageManager();
                Intent launchIntent = pkm.getLaunchIntentForPackage(appContext.getPackageName());
                if (launchIntent != null)
                {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    appContext.startActivity(launchIntent);
                }
            }
        }
    };

    /**
     * Compares activity_name without regard to case against each entry of the string-array
     * resource and joins the package name to the stored entry, so entry Home with input home gives
     * <package>.Home; returns an empty string when nothing matches.
     */
    static String resolveActivityName(Context context, String activity_name) {
        int[] arr_res = new int[]{R.array.activity_000_classes};
        for (int i = 0; i <= 0; i++)
        {
            int arr_res_id = arr_res[i];
            for (String item : context.getResources().getStringArray(arr_res_id))
            {
                if (item.equalsIgnoreCase(activity_name))
                {
                    return context.getPackageName() + "." + item;
                }
            }
        }
        return "";
    }

    public static void initialize(Context context) {
        appContext = context;
        OneSignal.startInit(context)
                .setNotificationOpenedHandler(notificationHandler)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // The preferences are applied once now and again after a change to any key, so OneSignal
        // mirrors the current values.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        applyPreferences(sharedPrefs);

        preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                applyPreferences(sharedPreferences);
            }
        };

        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    private static void applyPreferences(SharedPreferences sharedPrefs) {
        boolean enablePush = sharedPrefs.getBoolean("notification_enabled", true);
        boolean enableSound = sharedPrefs.getBoolean("notification_sound", true);
        boolean enableVibration = sharedPrefs.getBoolean("notification_vibrate", true);
        OneSignal.setSubscription(enablePush);
        OneSignal.enableSound(enableSound);
        OneSignal.enableVibrate(enableVibration);
    }
}
