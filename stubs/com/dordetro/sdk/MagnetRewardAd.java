/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * A load fails (or, under the test hook, preloads and arrives); a show ends unrewarded (or,
 * under the test hook, rewarded).
 */
package com.dordetro.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MagnetRewardAd {

    private MagnetAdLoadListener listener;

    private MagnetRewardAd() {
    }

    public static MagnetRewardAd create(Context context) {
        return new MagnetRewardAd();
    }

    public void enableManualLoading() {
        // Loading is never automatic here, so there is nothing to switch.
    }

    public void setAdLoadListener(MagnetAdLoadListener listener) {
        this.listener = listener;
    }

    public void load(String adId) {
        MagnetSDK.answerLoad(listener, true);
    }

    public void retrieveData() {
        // There is no service to fetch from.
    }

    public void show(final MagnetRewardListener rewardListener) {
        if (rewardListener == null) {
            return;
        }
        final boolean delivers = MagnetSDK.deliversForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (delivers) {
                rewardListener.onRewardSuccessful("coin", "1");
            } else {
                rewardListener.onRewardFail(MagnetSDK.NO_AD, MagnetSDK.NO_AD_TEXT);
            }
        });
    }
}
