/*
 * A click listener whose onClick ignores the view, for taps that should have no effect.
 */
package com.selvania;

import android.view.View;

/** Takes a tap and does nothing else. */
public final class EmptyClickListener implements View.OnClickListener {
    public final int kind;

    public EmptyClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
