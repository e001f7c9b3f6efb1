/*
 * Stand-in for the OneSignal push service's notification (com.onesignal.OSNotification).
 */
package com.onesignal;

public class OSNotification {
    /** Whether the app was in front. */
    public boolean isAppInFocus;
    public OSNotificationPayload payload;
}
