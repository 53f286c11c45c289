// Replacement of the B4A runtime: the check box.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
        /**
         * Raises no CheckedChange event, unlike B4A's CheckBox.
         */
        public void Initialize(BA ba, String eventName) {
            innerInitialize(ba, eventName, new CheckBox(ba.context));
        }

        public boolean getChecked() {
            return view.isChecked();
        }

        public void setChecked(boolean checked) {
            view.setChecked(checked);
        }
    }
}
