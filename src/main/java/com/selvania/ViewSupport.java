/*
 * Shares one static map of insets-animation start listeners, which DeferredTask consults to tell a
 * view and its children before an animation starts.
 */
package com.selvania;

import android.view.View;

import java.util.WeakHashMap;
import java.util.function.Consumer;

public final class ViewSupport {
    /** Insets-animation start listeners, by view; a view's entry goes with the view. */
    public static final WeakHashMap<View, Consumer<InsetsAnimation>> VIEW_MAP = new WeakHashMap<>();
}
