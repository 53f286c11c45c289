/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * A load fails (or, under the test hook, preloads and arrives); show() shows nothing.
 */
package com.dordetro.sdk;

import android.content.Context;

public class MagnetInterstitialAd {

    private MagnetAdLoadListener listener;

    private MagnetInterstitialAd() {
    }

    public static MagnetInterstitialAd create(Context context) {
        return new MagnetInterstitialAd();
    }

    public void setAdLoadListener(MagnetAdLoadListener listener) {
        this.listener = listener;
    }

    public void load(String adId) {
        MagnetSDK.answerLoad(listener, true);
    }

    public void show() {
        // There is no ad to show.
    }
}
