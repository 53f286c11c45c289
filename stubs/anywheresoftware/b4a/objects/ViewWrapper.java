// Replacement of the B4A runtime: the base of the view wrappers. Initialize(ba, "Name") makes the
// view raise name_click, name_down, name_up and name_touch where the module has those subs.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
    public static int lastId;
    protected T view;

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    /**
     * No name_longclick event is wired here, unlike B4A views, which raise LongClick when that sub
     * exists.
     */
    protected void innerInitialize(final BA ba, String eventName, T view) {
        this.view = view;
        view.setId(++lastId);
        final String event = eventName.toLowerCase(BA.cul);
        if (ba.subExists(event + "_click")) {
            view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
        }
        final boolean touch = ba.subExists(event + "_touch");
        final boolean down = ba.subExists(event + "_down");
        final boolean up = ba.subExists(event + "_up");
        if (touch || down || up) {
            view.setOnTouchListener((v, e) -> {
                if (touch) {
                    ba.raiseEvent(v, event + "_touch", e.getAction(), e.getX(), e.getY());
                    return true;
                }
                if (down && e.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.raiseEvent(v, event + "_down");
                } else if (up && e.getAction() == MotionEvent.ACTION_UP) {
                    ba.raiseEvent(v, event + "_up");
                }
                return false;
            });
        }
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof anywheresoftware.b4a.BALayout.LayoutParams ? ((anywheresoftware.b4a.BALayout.LayoutParams) lp).left : view.getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof anywheresoftware.b4a.BALayout.LayoutParams ? ((anywheresoftware.b4a.BALayout.LayoutParams) lp).top : view.getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : view.getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : view.getHeight();
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public void setElevation(float elevation) {
        view.setElevation(elevation);
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public void BringToFront() {
        view.bringToFront();
    }

    public void Invalidate() {
        view.invalidate();
    }
}
