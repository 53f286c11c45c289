// Replacement of the B4A runtime: a seek bar.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    /**
     * Raises no ValueChanged event, unlike B4A's SeekBar.
     */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new SeekBar(ba.context));
    }

    public int getValue() {
        return view.getProgress();
    }

    public void setValue(int value) {
        view.setProgress(value);
    }

    public void setMax(int max) {
        view.setMax(max);
    }
}
