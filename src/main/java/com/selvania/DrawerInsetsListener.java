/*
 * Applies window insets to a DrawerLayout. It keeps the insets, draws a status bar background only
 * when there is a top inset, and returns the insets consumed.
 */
package com.selvania;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        boolean hasTopInset;
        if (systemWindowInsetTop > 0) {
            hasTopInset = true;
        } else {
            hasTopInset = false;
        }
        drawerLayout.lastInsets = windowInsets;
        drawerLayout.drawStatusBarBackground = hasTopInset;
        // Drawing stays enabled if either the status bar background or a view background needs it.
        // For example, a top inset of 24 keeps it on even with no background.
        drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
