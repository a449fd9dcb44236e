/*
 * Hands an insets animation to the start listeners registered in ViewSupport.VIEW_MAP, walking the
 * view tree depth-first with each parent told before its children.
 */
package com.selvania;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

public final class InsetsAnimationDispatcher {
    /** Tells view's listener in ViewSupport.VIEW_MAP, then those of its descendants. */
    public static void dispatchStart(View view, InsetsAnimation animation) {
        Consumer<InsetsAnimation> listener = ViewSupport.VIEW_MAP.get(view);
        // A view without a listener is skipped, but its children are still visited.
        if (listener != null) {
            listener.accept(animation);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), animation);
            }
        }
    }
}
