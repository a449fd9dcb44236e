// Stand-in for the library class of this name, written for this app: only the members the app calls.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper();

    public TextInputLayout(Context context) {
        super(context);
    }

    public final class CollapsingTextHelper {
        public float fraction;

        /** Sets how far the hint is collapsed (0 expanded, 1 collapsed). */
        public void setExpansionFraction(float fraction) {
            // Stores the fraction unclamped, whereas the library clamps it to the range 0 to 1.
            this.fraction = fraction;
            invalidate();
        }
    }
}
