/*
 * Status values travel in intents as their name() strings.
 */
package com.ixlerel.dev477263.app838005;

public final class AudioPlayback {

    /**
     * What the audio service reports.
     */
    public enum Status {
        Paused
    }
}
