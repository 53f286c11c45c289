/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * A load puts nothing into the holder and fails (or, under the test hook, arrives).
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.ViewGroup;

public class MagnetMobileBannerAd {

    private MagnetAdLoadListener listener;

    private MagnetMobileBannerAd() {
    }

    public static MagnetMobileBannerAd create(Context context) {
        return new MagnetMobileBannerAd();
    }

    public void setAdLoadListener(MagnetAdLoadListener listener) {
        this.listener = listener;
    }

    public void load(String adId, ViewGroup holder) {
        MagnetSDK.answerLoad(listener, false);
    }
}
