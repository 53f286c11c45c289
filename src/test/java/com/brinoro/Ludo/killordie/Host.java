/*
 * Resets the app's static first-start state, then drives the app on two threads. The test's thread
 * keeps the Robolectric main looper moving in small time slices and turns each recorded service or
 * activity start into a live component. A driver thread waits for the screen to settle and posts
 * one step at a time to that looper. The activity stack, the looper and the view trees are only
 * touched on the main thread; the driver reads them through onMain. Steps find their target with
 * the same visible-view walk that texts uses: over the top activity, then any shown dialogs.
 */
package com.brinoro.Ludo.killordie;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The host's part under Robolectric (the phone): it starts each activity and service that the app
 * asks for, runs the main looper, gives the media player the media info of the assets, passes taps
 * on, and shows what is on screen. None of the app's own logic is here.
 */
public class Host {
    /** How long each track plays, in the looper's time. */
    public static int mediaMillis = 2000;
    /**
     * Controllers of the started activities, top first. startComponents pushes each new one and
     * removes those whose activity is finishing, so peek gives the one on screen.
     */
    public final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    /**
     * Started intents that have no component, such as ones carrying only data; they are printed
     * and kept here instead of being started.
     */
    public final List<Intent> opened = new ArrayList<>();
    /**
     * When true, run prints the texts, any new toast and a PNG of the screen once settled, before
     * the first step and after each one.
     */
    public boolean print;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Number of the next PNG: %02d gives 00.png, 01.png and so on, and 100.png once it passes 99.
     */
    private int shot;
    /**
     * Toasts already reported, so show prints a toast only when the shown count has grown past
     * this.
     */
    private int toasts;
    /**
     * Written by the driver thread and read by the main thread's loop in run, hence volatile.
     */
    private volatile boolean driving;

    public Host() throws Exception {
        // Sets the static isFirst of these four classes to true and clears the process-wide
        // statics below, so a new Host in the same JVM starts from that state and not from what an
        // earlier run left.
        for (Class<?> c : new Class<?>[]{main.class, mainmenu.class, newgamemenu.class, game.class}) {
            c.getDeclaredField("isFirst").setAccessible(true);
            c.getDeclaredField("isFirst").set(null, true);
        }
        java.lang.reflect.Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
        globalsRun.setAccessible(true);
        globalsRun.set(null, false);
        mench.processBA = null;
        java.lang.reflect.Field facade = com.dordetro.facade.MagnetB4A_Facade.class.getDeclaredField("facade");
        facade.setAccessible(true);
        facade.set(null, null);
        // Every data source reports mediaMillis of length and no preparation delay. The field is
        // read when a player asks, so a change only affects players prepared later.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(mediaMillis, 0));
        shadowApp.grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Starts the launcher activity, then runs the steps as a user would. */
    public void launch(Object... steps) throws Exception {
        // startActivity only records the intent in Robolectric; loop builds the activity through
        // startComponents. NEW_TASK is the flag Android requires when starting from the
        // application context.
        app.startActivity(new Intent(app, main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run(steps);
    }

    /** Code run on the main thread as a step. */
    public interface Action {
        void run() throws Exception;
    }

    /**
     * Runs the steps from a second thread while this (the main) thread runs the looper, so a modal
     * dialog can be answered. A step is the text of a view or dialog button to tap, a screen point
     * "x,y", "back", "wait:millis", or an Action.
     */
    public void run(Object... steps) throws Exception {
        // Set before the driver starts, so the loop below cannot see false before any step has
        // run.
        driving = true;
        Thread driver = new Thread(() -> {
            try {
                settle();
                if (print) {
                    onMain(() -> show("start"));
                }
                for (Object step : steps) {
                    // A wait sleeps on the driver while the main thread keeps looping, so looper
                    // time advances 10 ms per loop turn during the real sleep.
                    if (step.toString().startsWith("wait:")) {
                        Thread.sleep(Long.parseLong(step.toString().substring(5)));
                    } else {
                        // Steps run on the main thread through the looper. A failure is wrapped,
                        // so it is thrown from idleFor inside loop on the test's thread and fails
                        // the run.
                        main.post(() -> {
                            try {
                                if (step instanceof Action) {
                                    ((Action) step).run();
                                } else {
                                    step(step.toString());
                                }
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }
                    // The next step is only posted once this step's result has settled on screen.
                    settle();
                    if (print) {
                        onMain(() -> show(step.toString()));
                    }
                }
            } catch (Exception e) {
                // Failures on the driver, such as an onMain task that threw during settle, are
                // only printed; run then returns normally.
                e.printStackTrace();
            } finally {
                driving = false;
            }
        });
        // A daemon, so a driver left blocked in onMain after the main thread stopped looping does
        // not keep the JVM alive.
        driver.setDaemon(true);
        driver.start();
        // Only this thread runs posted work, so it must keep looping the whole time the driver
        // waits.
        while (driving) {
            loop();
        }
        // Five more turns, 50 ms of looper time, run what the last step left due.
        for (int i = 0; i < 5; i++) {
            loop();
        }
    }

    private void loop() {
        // Runs whatever falls due in the next 10 ms of looper time; startComponents then builds
        // the components that this work started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        startComponents();
        SystemClock.sleep(0);
        try {
            // Gives the driver thread real time to run between turns.
            Thread.sleep(1);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Waits until an activity shows and the main thread is back in the looper with nothing due (or
     * waits on a dialog), with the same texts on screen three times in a row.
     */
    private void settle() throws Exception {
        // Polls every 60 ms of real time and needs the same non-null snapshot four times in a row.
        // The first sets last, then three matches bring quiet to 3. A null snapshot or a change
        // resets it to 0.
        List<String> last = null;
        for (int quiet = 0; quiet < 3; ) {
            Thread.sleep(60);
            List<String> now = onMain(() -> {
                // A task run while a method named runDue is on the main thread's stack reads as
                // unsettled.
                for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                    if (e.getMethodName().equals("runDue")) {
                        return null;
                    }
                }
                // No activity yet, or work still due in the looper, also reads as unsettled.
                return stack.isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle() ? null : texts();
            });
            quiet = now != null && now.equals(last) ? quiet + 1 : 0;
            last = now;
        }
    }

    private <T> T onMain(java.util.concurrent.Callable<T> task) throws Exception {
        // Blocks until the main thread's loop runs the task, so this may only be called from the
        // driver; from the main thread it would wait forever. A failure comes back wrapped in an
        // ExecutionException.
        FutureTask<T> future = new FutureTask<>(task);
        main.post(future);
        return future.get();
    }

    private void startComponents() {
        Intent intent;
        // Each recorded service start builds a new instance and gives it onCreate and one
        // onStartCommand, with flags 0 and start id 1.
        while ((intent = shadowApp.getNextStartedService()) != null) {
            Robolectric.buildService(Host.<android.app.Service>classOf(intent), intent).create().startCommand(0, 1);
        }
        while ((intent = shadowApp.getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                System.out.println("opened: " + intent.getData());
                opened.add(intent);
                continue;
            }
            // The activity below is paused before the new one is created, started and resumed, and
            // stopped after, in the order Android uses.
            ActivityController<?> below = stack.peek();
            if (below != null) {
                below.pause();
            }
            stack.push(Robolectric.buildActivity(Host.<Activity>classOf(intent), intent).setup());
            if (below != null) {
                below.stop();
            }
        }
        // Walks a copy so controllers can be removed. A finished top is paused and stopped before
        // destroy, and the new top is restarted and resumed. A finished activity below the top was
        // already stopped and is only destroyed.
        for (ActivityController<?> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                boolean wasTop = c == stack.peek();
                stack.remove(c);
                (wasTop ? c.pause().stop() : c).destroy();
                if (wasTop && !stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> classOf(Intent intent) {
        try {
            // Loads the class the intent names; an unknown class becomes an unchecked exception.
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private List<View> roots() {
        // The top activity's decor view comes first, then each dialog still showing, in
        // Robolectric's recorded order. When a dialog shows, the last root is therefore the newest
        // dialog.
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private void step(String step) {
        if (step.equals("back")) {
            top().onBackPressed();
            return;
        }
        List<View> roots = roots();
        if (step.matches("\\d+,\\d+")) {
            String[] xy = step.split(",");
            // A point is in the coordinates of the last root, so it lands on a showing dialog
            // rather than the activity under it.
            touch(roots.get(roots.size() - 1), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            return;
        }
        // "Text#n" is the n-th view that reads Text, counted from the top of the screen
        String[] target = step.split("#");
        List<View> found = new ArrayList<>();
        for (View root : roots) {
            find(root, target[0], found);
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("nothing on screen reads " + step);
        }
        // Without #n the last match is tapped, so a dialog's button wins over one with the same
        // text beneath it. Example: Android#2 with four matches taps found.get(1); Android#5
        // throws IndexOutOfBoundsException.
        tap(found.get(target.length > 1 ? Integer.parseInt(target[1]) - 1 : found.size() - 1));
    }

    /** Touches the middle of a view. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left in its window. A view at 100,200 sized 80
        // by 40 is therefore touched at 140,220, sent through its root.
        touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    private static void touch(View root, float x, float y) {
        // Down and up come at the same point, 50 ms apart in event time, so views take it as a
        // click. Going through the root lets the normal hit test pick the view.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
    }

    private static void find(View v, String text, List<View> found) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Exact text match; buttons and check boxes count, being TextViews. The walk is
        // depth-first in child order, which is the order #n counts in.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** The texts of the views on screen, dialogs last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so a view with no text adds nothing to the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** Prints the texts and any new toast, and writes target/screens/NN.png. */
    private Object show(String step) throws Exception {
        // Returns Object so it can run as a Callable through onMain.
        System.out.println("== " + step + " (" + (top() == null ? "no activity" : top().getClass().getSimpleName()) + ")");
        System.out.println("texts: " + texts());
        // Only the newest toast's text is printed, even when several toasts were shown since the
        // last screen.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<View> roots = roots();
        if (roots.isEmpty()) {
            return null;
        }
        View screen = roots.get(0);
        // The first root is the activity when one shows. Both sides are at least 1 because a
        // bitmap needs a positive size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (View dialog : roots.subList(1, roots.size())) {
            canvas.save();
            // Each dialog is drawn centred over the activity: a dialog 400 wide on a screen 480
            // wide starts at x 40.
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
        return null;
    }
}
