/*
 * Sets an adapter's drop-down theme only when it differs from the current one, using
 * Objects.equals so null themes compare without throwing.
 */
package com.selvania;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeUtil {

    public static void applyDropDownTheme(ThemedSpinnerAdapter adapter,
            Resources.Theme theme) {
        if (!Objects.equals(adapter.getDropDownViewTheme(), theme)) {
            adapter.setDropDownViewTheme(theme);
        }
    }
}
