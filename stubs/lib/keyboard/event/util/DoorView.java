// Stand-in for the keyboard-visibility library: watches the activity's content height and reports the soft keyboard.
package lib.keyboard.event.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import b.a.a.a.f;

public final class DoorView {

    private DoorView() {
    }

    /** Calls {@code listener.a(visible)} each time the keyboard covers or frees a quarter of the screen. */
    public static void fix(Activity activity, final f listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int screen = root.getRootView().getHeight();
                boolean now = screen - frame.height() > screen / 4;
                if (now != visible) {
                    visible = now;
                    listener.a(now);
                }
            }
        });
    }
}
