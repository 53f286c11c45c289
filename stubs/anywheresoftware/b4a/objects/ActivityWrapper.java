// Replacement of the B4A runtime: an activity's own layout; raises activity_touch(action, x, y).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        innerInitialize(ba, name, ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) {
        innerInitialize(ba, name, ba.vg);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
