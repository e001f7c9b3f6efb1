/*
 * Wraps a startActivity call in a Runnable, so launching the stored intent from the stored context
 * can be posted or run later.
 */
package com.ixlerel.dev477263.app838005;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter implements Runnable {
    private final Context context;
    private final Intent intent;

    public ActivityStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        context.startActivity(intent);
    }
}
