// Replacement of the B4A runtime: the base of B4A classes, each holding its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    BA getActivityBA();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        /** The BA of the activity that is shown, else this class's own. */
        public BA getActivityBA() {
            BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return activityBA == null ? ba : activityBA;
        }
    }
}
