/*
 * A button click handler that closes its dialog and then runs the wrapped listener with the tapped
 * view.
 */
package com.selvania;

import android.app.Dialog;
import android.view.View;

/** A dialog's button (kind 1 agree, 2 disagree): dismisses the dialog, then runs the listener. */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final View.OnClickListener listener;

    public DialogButtonListener(Dialog dialog, int kind, View.OnClickListener listener) {
        this.dialog = dialog;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing before the listener runs means the dialog is closed even if the listener
        // throws.
        this.dialog.dismiss();
        this.listener.onClick(view);
    }
}
