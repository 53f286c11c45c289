// Replacement of the B4A runtime (no registry serves it): the BA that finds a module's subs by name
// and raises events into them. Written for this project from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** The process BA of a module; null on the process BA itself. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public Service service;
    public HashMap<String, Method> htSubs;
    private final Object eventsTarget;
    private boolean paused;
    private Exception lastException;

    /** A module's BA: the process BA when processBA is null, else an activity's BA. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        applicationContext = context.getApplicationContext();
        Common.Density = context.getResources().getDisplayMetrics().density;
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? null : processBA.htSubs;
        this.eventsTarget = null;
    }

    /** A class instance's BA: its subs are raised on eventsTarget. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.eventsTarget = eventsTarget;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub named event; a paused module gets it only with allowDuringPause. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissing) {
                throw new RuntimeException("Sub " + event + " was not found.");
            }
            return null;
        }
        if (!allowDuringPause && isActivityPaused()) {
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissing, params);
            }
        });
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public boolean isActivityPaused() {
        return processBA == null ? paused : processBA.paused;
    }

    /**
     * Empty in this stub, so an activity result reaches no waiting B4A callback. B4A's BA passes
     * it on by request code.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        // This stub prints to standard output; B4A's LogInfo writes to the Android log.
        System.out.println(text);
    }

    public static String ObjectToString(Object o) {
        return o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : (long) ObjectToNumber(o);
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    /** The index of the first value equal to test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : values[i].equals(test)) {
                return i;
            }
        }
        return -1;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface ActivityObject {
    }
}
