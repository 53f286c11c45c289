// Replacement of the B4A runtime: the B4A keywords (Common) that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final Colors Colors = null;
    public static final File File = null;
    public static final DateTime DateTime_2 = null;
    public static final B4AApplication Application = null;
    public static final Regex Regex = null;
    public static final android.view.Gravity Gravity = null;
    public static final android.graphics.Typeface Typeface = null;
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    /**
     * Prints to standard output here, while B4A's Log writes to the Android log under its own tag.
     */
    public static void Log(String text) {
        System.out.println(text);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * (ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics().widthPixels));
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * (ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics().heightPixels));
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(metrics());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    /** Starts an activity given by its class (a module's getObject()) or by an intent. */
    public static void StartActivity(BA ba, Object activity) {
        Context context = ba.activity != null ? ba.activity : BA.applicationContext;
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
        if (ba.activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return CallSubNew2(ba, component, sub, new Object[0]);
    }

    /** Raises sub on a class instance or on a running activity or service given by its class. */
    public static Object CallSubNew2(BA ba, Object component, String sub, Object... args) throws Exception {
        // A paused activity is still called here, while B4A's CallSub does nothing when the target
        // is a paused activity.
        BA target = component instanceof B4AClass ? ((B4AClass) component).getBA()
                : (BA) ((Class<?>) component).getField("processBA").get(null);
        return target == null ? "" : target.raiseEvent(component, sub, args);
    }

    /** Raises sub on the main thread once the component (a class or a module's class) runs. */
    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg) {
        // Checks every 10 ms until the module's processBA is set and never starts the module,
        // while B4A's CallSubDelayed starts a target activity or service that is not running.
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    if (component instanceof Class && ((Class<?>) component).getField("processBA").get(null) == null) {
                        BA.handler.postDelayed(this, 10);
                    } else {
                        CallSubNew2(ba, component, sub, arg);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows a modal dialog and returns DialogResponse POSITIVE, CANCEL or NEGATIVE. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        android.content.DialogInterface.OnClickListener answer = (dialog, which) -> result[0] = which;
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setCancelable(false);
        if (positive.length() > 0) {
            builder.setPositiveButton(positive, answer);
        }
        if (cancel.length() > 0) {
            builder.setNeutralButton(cancel, answer);
        }
        if (negative.length() > 0) {
            builder.setNegativeButton(negative, answer);
        }
        Msgbox.showModal(builder.create());
        return result[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.activity != null ? ba.activity : ba.context, "", text);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void DoEvents() {
        Msgbox.runDue();
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double a) {
        return Math.abs(a);
    }

    public static double Cos(double radians) {
        return Math.cos(radians);
    }

    public static double ATanD(double value) {
        return Math.toDegrees(Math.atan(value));
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static class LayoutValues {
        private final DisplayMetrics metrics;

        LayoutValues(DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        /** The screen's diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.hypot(metrics.widthPixels, metrics.heightPixels) / (160 * metrics.density);
        }
    }
}
