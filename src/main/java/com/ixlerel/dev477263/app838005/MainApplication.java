/*
 * Sets up notifications once per process, before any activity is created.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Application;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NotificationSetup.initialize(this);
    }
}
