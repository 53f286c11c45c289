// Replacement of the B4A runtime: the Phone library's members that the app calls.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    private static TelephonyManager telephony() {
        return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String GetNetworkOperatorName() {
        return telephony().getNetworkOperatorName();
    }

    public static class PhoneId {
        public static String GetDeviceId() {
            return telephony().getDeviceId();
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }
}
