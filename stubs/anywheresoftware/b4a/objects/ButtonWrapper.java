// Replacement of the B4A runtime: a button (raises name_click, name_down, name_up).
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new Button(ba.context));
    }
}
