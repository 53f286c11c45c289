// Stand-in for the AdMob banner (an ad service, not rebuilt here): an empty view that shows no ad;
// LoadAd answers <event>_FailedToReceiveAd.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";
    private BA ba;
    private String eventName;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        innerInitialize(ba, eventName, new View(ba.context));
        view.setContentDescription("admob banner " + size);
    }

    /**
     * Always raises the failure event here; the real banner requests an ad.
     */
    public void LoadAd() {
        ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", "no ad (stand-in)");
    }
}
