// Replacement of the B4A runtime: service helpers. The app has no starter service, so activities and
// services start at once.
package anywheresoftware.b4a.objects;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    /**
     * Always true here, so nothing waits for a starter service as in B4A.
     */
    public static class StarterHelper {
        public static Runnable waitForLayout;

        public static boolean startFromServiceCreate(BA ba, boolean b) {
            return true;
        }

        public static boolean onStartCommand(BA ba) {
            return true;
        }

        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean b) {
            return true;
        }
    }
}
