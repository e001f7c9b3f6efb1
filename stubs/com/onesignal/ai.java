/*
 * Stand-in for the OneSignal push service's entry point under the name this app's files use
 * (com.onesignal.ai). There is no push service here: it keeps the set-up it is given, so that its
 * handler is the one an opened notification reaches, and the subscription, sound and vibration
 * switches, which can be read back.
 */
package com.onesignal;

import android.content.Context;

public final class ai {

    /** The last set-up applied with c, b and a. */
    public static boolean subscription;
    public static boolean sound;
    public static boolean vibration;

    private static a builder;

    /** Starts setting up the service. */
    public static a b(Context context) {
        builder = new a();
        return builder;
    }

    /** The builder being set up, or the one the service was started with. */
    public static a c() {
        return builder;
    }

    /** Starts the service with the builder. */
    public static void a(a started) {
        builder = started;
    }

    public static void c(boolean subscribe) {
        subscription = subscribe;
    }

    public static void b(boolean enable) {
        sound = enable;
    }

    public static void a(boolean enable) {
        vibration = enable;
    }

    /** The service's set-up. */
    public static final class a {
        /** The handler of opened notifications. */
        public i b;
        public boolean f;
        public boolean h;
        /** How a notification shows while the app is in front. */
        public k i;
    }

    /** Handles an opened notification. */
    public interface i {
        void a(ab openedResult);
    }

    /** How a notification shows while the app is in front. */
    public enum k {
        c
    }
}
