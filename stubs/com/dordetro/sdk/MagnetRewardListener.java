/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * Listener for the end of a reward show.
 */
package com.dordetro.sdk;

public interface MagnetRewardListener {

    void onRewardSuccessful(String itemName, String itemCount);

    void onRewardFail(int errorCode, String description);
}
