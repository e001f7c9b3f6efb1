/*
 * Stand-in for the OneSignal push service's opened-notification result
 * (com.onesignal.OSNotificationOpenResult).
 */
package com.onesignal;

public class OSNotificationOpenResult {
    /** The notification that was opened. */
    public OSNotification notification;
}
