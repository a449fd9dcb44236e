/*
 * Base of the app's simple dialogs: a subclass fixes a title and a message id, and onCreateDialog
 * turns them into an AlertDialog with a single OK button.
 */
package com.selvania;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** A dialog with a title and a text, shown through a FragmentManagerHolder. */
public class FragmentDialog extends DialogFragment {
    public final int titleId;
    public final int textId;

    /**
     * Subclasses call this from a no-argument constructor, which the framework needs to re-create
     * the fragment after its activity is re-created.
     */
    public FragmentDialog(int titleId, int textId) {
        this.titleId = titleId;
        this.textId = textId;
    }

    public final void show(FragmentManagerHolder manager, String tag) {
        show(manager.manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(this.titleId)
                .setMessage(this.textId)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
