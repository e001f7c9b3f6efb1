/*
 * Base for interstitial ad helpers that ties an action, such as leaving a screen, to an ad.
 * Subclasses report availability and a timing value through getState. showOrQueue stores the
 * action and runs it at once for BEFORE_SHOW or AFTER_SHOW, or when no ad is available. For the
 * dismiss timings, onAdDismissed or onAdFailed run it later instead. AdLoader.refresh follows each
 * of these points.
 */
package com.ixlerel.dev477263.app838005;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
    /**
     * Static, so these values are shared by every helper instance and subclass.
     */
    static Context appContext;
    boolean ready = true;
    private Runnable pendingAction;

    static android.support.v4.content.LocalBroadcastManager broadcastManager;
    static AudioServiceReceiver audioReceiver;
    static AudioItem currentAudioItem;
    static boolean awaitingAudio;

    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "".equals(intent.getAction())) {
                String actionType = intent.getStringExtra("");
                switch (AudioPlayback.Status.valueOf(actionType)) {
                    case Paused:
                        if (awaitingAudio) {
                            currentAudioItem = (AudioItem) intent.getParcelableExtra("");
                            awaitingAudio = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    protected abstract int  getState();
    protected abstract boolean hasFailed();
    protected abstract boolean isLoaded();
    protected abstract boolean isAvailable();
    protected abstract boolean showAd(Activity activity);
    protected abstract void load();

    /**
     * The action is cleared after it runs, so a queued action runs at most once and a second call
     * finds nothing.
     */
    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    public String getPlacementId() {
        return "developer_forgot_about_this_one";
    }

    protected final void onAdDismissed() {
        if ((getState() == ActionTiming.ON_DISMISS) || (getState() == ActionTiming.ON_DISMISS_OR_FAIL)) {
            runPendingAction();
        }
        AdLoader.refresh();
    }

    protected final void onAdFailed() {
        if (getState() == ActionTiming.ON_DISMISS_OR_FAIL) {
            runPendingAction();
        }
        AdLoader.refresh();
    }

    /**
     * The new action replaces any action still queued. With BEFORE_SHOW and no ad available, the
     * action runs in the first block, and the second block finds it already cleared. The returned
     * value is isAvailable's answer.
     */
    public final boolean showOrQueue(Runnable r) {
        pendingAction = r;

        if (getState() == ActionTiming.BEFORE_SHOW) {
            runPendingAction();
            AdLoader.refresh();
        }

        boolean ready = isAvailable();
        if (!ready || (getState() == ActionTiming.AFTER_SHOW)) {
            runPendingAction();
            AdLoader.refresh();
        }

        return ready;
    }
}
