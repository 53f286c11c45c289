/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * Listener for the answer to a load.
 */
package com.dordetro.sdk;

public interface MagnetAdLoadListener {

    void onReceive();

    void onPreload(int remains, String url);

    void onFail(int errorCode, String description);

    void onClose();
}
