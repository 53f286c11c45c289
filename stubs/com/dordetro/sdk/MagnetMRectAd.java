/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * A load puts nothing into the holder and fails (or, under the test hook, arrives).
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.ViewGroup;

public class MagnetMRectAd {

    private MagnetAdLoadListener listener;

    private MagnetMRectAd() {
    }

    public static MagnetMRectAd create(Context context) {
        return new MagnetMRectAd();
    }

    public void setAdLoadListener(MagnetAdLoadListener listener) {
        this.listener = listener;
    }

    public void load(String adId, ViewGroup holder, MagnetMRectSize size) {
        MagnetSDK.answerLoad(listener, false);
    }
}
