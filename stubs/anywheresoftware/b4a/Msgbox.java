// Replacement of the B4A runtime: modal message boxes. A B4A modal dialog returns only once it is
// answered, so the main thread's message queue is run here until then.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog shown;
    private static Method next;

    public static void dismiss(boolean onlyDialogs) {
        if (shown != null) {
            isDismissing = true;
            shown.dismiss();
        }
    }

    /** Shows the dialog and runs the queue's messages until it is dismissed. */
    public static void showModal(Dialog dialog) {
        final boolean[] done = {false};
        dialog.setOnDismissListener(d -> done[0] = true);
        dialog.show();
        shown = dialog;
        try {
            while (!done[0]) {
                runNext();
            }
        } finally {
            shown = null;
        }
    }

    /** Runs the UI work that is due now. */
    public static void runDue() {
        while (!Looper.myQueue().isIdle()) {
            runNext();
        }
    }

    private static void runNext() {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            Message message = (Message) next.invoke(Looper.myQueue());
            message.getTarget().dispatchMessage(message);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
