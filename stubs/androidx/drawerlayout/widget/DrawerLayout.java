// Stand-in for androidx's DrawerLayout, written for this app: it holds the content and drawer
// children and shows or hides a drawer, with only the members that the app calls.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    /** Last window insets handed to this layout. */
    public WindowInsets lastInsets;
    /** Whether the status-bar background is drawn. */
    public boolean drawStatusBarBackground;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer child with this gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Names a gravity for a message. */
    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) {
            return "START";
        }
        if ((gravity & Gravity.END) == Gravity.END) {
            return "END";
        }
        return Integer.toHexString(gravity);
    }

    /** Opens the drawer. */
    public void openDrawer(View drawer) {
        // Only makes the drawer visible, whereas the library's openDrawer slides it in with an
        // animation and notifies drawer listeners.
        drawer.setVisibility(VISIBLE);
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer) {
        // Hides the drawer at once with GONE, unlike the library, which slides the drawer out.
        drawer.setVisibility(GONE);
    }
}
