/*
 * Carries no state of its own: describeContents returns 0, meaning no file descriptors, and
 * writeToParcel writes nothing.
 */
package com.ixlerel.dev477263.app838005;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the audio service, carried in its broadcasts.
 */
public class AudioItem implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
