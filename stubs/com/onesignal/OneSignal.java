/*
 * Stand-in for the OneSignal push service's entry point (com.onesignal.OneSignal). There is no
 * push service here: it keeps the set-up it is started with, so that its handler is the one an
 * opened notification reaches, and the subscription, sound and vibration switches, which can be
 * read back.
 */
package com.onesignal;

import android.content.Context;

/**
 * Unlike the OneSignal SDK, nothing connects to a push service: init only stores the builder whose
 * handler openNotification calls.
 */
public final class OneSignal {

    /** The last switches applied with setSubscription, enableSound and enableVibrate. */
    public static boolean subscription;
    public static boolean sound;
    public static boolean vibration;

    private static Builder started;

    /** Starts setting up the service. */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** What the service does when a notification is opened: hands it to the started handler. */
    public static void openNotification(OSNotificationOpenResult openedResult) {
        started.notificationOpenedHandler.notificationOpened(openedResult);
    }

    public static void setSubscription(boolean subscribe) {
        subscription = subscribe;
    }

    public static void enableSound(boolean enable) {
        sound = enable;
    }

    public static void enableVibrate(boolean enable) {
        vibration = enable;
    }

    /** The service's set-up. */
    public static final class Builder {
        private NotificationOpenedHandler notificationOpenedHandler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            notificationOpenedHandler = handler;
            return this;
        }

        /** How a notification shows while the app is in front. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            // The option is ignored here; the OneSignal SDK applies it to in-focus notifications.
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /** Starts the service with this set-up. */
        public void init() {
            started = this;
        }
    }

    /** Handles an opened notification. */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult openedResult);
    }

    /** How a notification shows while the app is in front. */
    public enum OSInFocusDisplayOption {
        Notification
    }
}
