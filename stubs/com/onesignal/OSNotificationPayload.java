/*
 * Stand-in for the OneSignal push service's notification payload
 * (com.onesignal.OSNotificationPayload).
 */
package com.onesignal;

public class OSNotificationPayload {
    /** The launch URL. */
    public String launchURL;
}
