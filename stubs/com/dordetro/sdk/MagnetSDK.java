/*
 * Stand-in for the outside ad service, which is not rebuilt here. It shows no ads: every load
 * answers its listener with a failure, on the main thread.
 *
 * setDeliversForTest(boolean) is a test hook; only tests call it. While it is on, loads answer
 * as if an ad had arrived and a reward show ends rewarded.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MagnetSDK {

    static final int NO_AD = 1;
    static final String NO_AD_TEXT = "no ad (stand-in)";

    private static final Settings settings = new Settings();

    static volatile boolean deliversForTest = false;

    private MagnetSDK() {
    }

    public static void initialize(Context context) {
        // Nothing to set up: there is no service to reach.
    }

    public static Settings getSettings() {
        return settings;
    }

    /**
     * Test hook; only tests call it. When on, loads answer with success and a reward show
     * rewards; when off (the default), they fail.
     */
    public static void setDeliversForTest(boolean delivers) {
        deliversForTest = delivers;
    }

    /**
     * Posts the answer to a load on the main thread. Does nothing if no listener is set.
     */
    static void answerLoad(final MagnetAdLoadListener listener, final boolean withPreload) {
        if (listener == null) {
            return;
        }
        final boolean delivers = deliversForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (delivers) {
                if (withPreload) {
                    listener.onPreload(1, "");
                }
                listener.onReceive();
            } else {
                listener.onFail(NO_AD, NO_AD_TEXT);
            }
        });
    }

    public static class Settings {
        private boolean sound;
        private boolean testMode;

        public void setSound(boolean sound) {
            this.sound = sound;
        }

        public void setTestMode(boolean testMode) {
            this.testMode = testMode;
        }
    }
}
