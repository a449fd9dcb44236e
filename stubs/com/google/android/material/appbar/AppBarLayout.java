// Stand-in for the library class of this name, written for this app: only the members the app calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout extends LinearLayout {
    /** Lift on scroll. */
    public boolean liftOnScroll;
    public boolean lifted;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Whether scrollingChild is scrolled away from its top, so the bar should look lifted. */
    public boolean shouldLift(View scrollingChild) {
        return scrollingChild != null && scrollingChild.canScrollVertically(-1);
    }

    /** Sets the lifted state. */
    public void setLiftedState(boolean lifted) {
        // Always stores the value and returns nothing, whereas the library's setLiftedState
        // reports whether the lifted state changed.
        this.lifted = lifted;
        refreshDrawableState();
    }

    public static class BaseBehavior {
        public OverScroller scroller;

        /** Moves header so that its top is at offset. */
        public void setHeaderTopBottomOffset(CoordinatorLayout parent, View header, int offset) {
            header.offsetTopAndBottom(offset - header.getTop());
        }

        /** Snaps the offset to the nearer edge of the child it falls in. */
        public void snapToChildIfNeeded(CoordinatorLayout parent, AppBarLayout header) {
            // Snaps at once into whichever child the offset falls in, whereas the library animates
            // and snaps only children whose scroll flags ask for it.
            int scrolled = -header.getTop();
            for (int n = 0; n < header.getChildCount(); n++) {
                View child = header.getChildAt(n);
                if (scrolled >= child.getTop() && scrolled < child.getBottom()) {
                    int edge = scrolled - child.getTop() < child.getBottom() - scrolled
                            ? child.getTop() : child.getBottom();
                    setHeaderTopBottomOffset(parent, header, -edge);
                    return;
                }
            }
        }

        /** The first child of parent that is not an AppBarLayout. */
        public static View findFirstScrollingChild(CoordinatorLayout parent) {
            for (int n = 0; n < parent.getChildCount(); n++) {
                View child = parent.getChildAt(n);
                if (!(child instanceof AppBarLayout)) {
                    return child;
                }
            }
            return null;
        }
    }
}
