/*
 * Keeps a process-wide counter in memory and persists it under last_request_code in the default
 * shared preferences. loadRequestCode seeds the counter once, and saveRequestCode writes it back
 * when it has changed since the last save.
 */
package com.ixlerel.dev477263.app838005;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class RequestCodeStore {

    private static final AtomicInteger requestCode = new AtomicInteger(0);
    // Holds the value last written to preferences, so unchanged counters skip the write.
    private static int savedRequestCode = 0;

    public static void loadRequestCode(Context context) {
        if (requestCode.get() == 0) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (sharedPrefs != null) {
                int resCode = sharedPrefs.getInt("last_request_code", 0);
                if (resCode != 0) {
                    requestCode.set(resCode);
                }
                else {
                    // With no stored value, the counter is seeded from the low 32 bits of the
                    // current time; the int cast can make the seed negative.
                    resCode = (int)(System.currentTimeMillis() & 0xFFFFFFFFL);
                    requestCode.set(resCode);
                }
            }
        }
    }

    public static void saveRequestCode(Context context) {
        if (requestCode.get() != savedRequestCode) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (sharedPrefs != null) {
                // A zero counter is raised to 1 before storing, because loadRequestCode treats a
                // stored zero as absent.
                if (requestCode.get() == 0) requestCode.incrementAndGet();
                sharedPrefs.edit().putInt(
                        "last_request_code", requestCode.get()).apply();
                savedRequestCode = requestCode.get();
            }
        }
    }
}
