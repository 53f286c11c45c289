/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * Building the view does nothing; a load puts nothing into the holder and fails (or, under the
 * test hook, arrives).
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.ViewGroup;

public class MagnetNativeContentAd {

    private MagnetAdLoadListener listener;

    private MagnetNativeContentAd() {
    }

    public static MagnetNativeContentAd create(Context context) {
        return new MagnetNativeContentAd();
    }

    public void buildNativeAdView(ViewGroup layout, MagnetNativeViewBinder binder) {
        // No ad content to fill in; layout and binder may be null.
    }

    public void setAdLoadListener(MagnetAdLoadListener listener) {
        this.listener = listener;
    }

    public void load(String adId, ViewGroup holder) {
        MagnetSDK.answerLoad(listener, false);
    }
}
