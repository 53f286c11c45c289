// Replacement of the B4A runtime: the intent a service was started with.
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper {
    private Intent intent;

    public Intent getObject() {
        return intent;
    }

    public void setObject(Intent intent) {
        this.intent = intent;
    }
}
