/*
 * Stand-in for the OneSignal push service's opened-notification result under the name this app's
 * files use (com.onesignal.ab).
 */
package com.onesignal;

public final class ab {
    /** The notification that was opened. */
    public Notification a;

    public static final class Notification {
        /** Whether the app was in front. */
        public boolean a;
        public Payload d;
    }

    public static final class Payload {
        /** The launch URL. */
        public String k;
    }
}
