/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * createAdView adds an empty placeholder view where the banner would sit.
 */
package ir.adad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdadB4APlugin {

    private AdadB4APlugin() {
    }

    /**
     * Adds an empty view, full width and 50 dip high, to the activity.
     *
     * @param vertical "bottom" or "top"; anything else counts as "bottom"
     * @param horizontal "center", "left" or "right"; anything else counts as "center"
     */
    public static void createAdView(Activity activity, String vertical, String horizontal) {
        int gravity = "top".equals(vertical) ? Gravity.TOP : Gravity.BOTTOM;
        if ("left".equals(horizontal)) {
            gravity |= Gravity.LEFT;
        } else if ("right".equals(horizontal)) {
            gravity |= Gravity.RIGHT;
        } else {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }
        int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, gravity);
        View placeholder = new View(activity);
        placeholder.setContentDescription("adad banner");
        activity.addContentView(placeholder, params);
    }
}
