// Replacement of the B4A runtime: the Application keyword.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static int getVersionCode() throws Exception {
        return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    }

    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }
}
