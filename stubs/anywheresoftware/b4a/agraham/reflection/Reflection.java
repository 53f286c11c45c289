// Replacement of the B4A runtime: the Reflection library over java.lang.reflect, taking B4A's type
// names ("java.lang.int" for int, JVM names such as "[J" for arrays).
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    /** The activity of the BA, else the activity that is shown. */
    public Object GetActivity(BA ba) {
        return ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return Target.getClass().getMethod(method, classes(types)).invoke(Target, args);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return Class.forName(className).getMethod(method, classes(types)).invoke(null, args);
    }

    private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            // Only int, long, float and boolean map to primitives here; the Reflection library
            // also maps double, short, byte and char, which here reach Class.forName and throw.
            switch (types[i]) {
                case "java.lang.int": classes[i] = int.class; break;
                case "java.lang.long": classes[i] = long.class; break;
                case "java.lang.float": classes[i] = float.class; break;
                case "java.lang.boolean": classes[i] = boolean.class; break;
                default: classes[i] = Class.forName(types[i]);
            }
        }
        return classes;
    }
}
