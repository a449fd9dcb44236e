/*
 * Wraps an activity's FragmentManager so FragmentDialog.show can take the holder;
 * BaseActivity.getFragmentManagerHolder builds a new one on every call.
 */
package com.selvania;

import android.app.FragmentManager;

/** The fragment manager of an activity. */
public final class FragmentManagerHolder {
    public final FragmentManager manager;

    public FragmentManagerHolder(FragmentManager manager) {
        this.manager = manager;
    }

    /** True once the activity has saved its state: a dialog shown then would be lost. */
    public final boolean isStateSaved() {
        return this.manager.isStateSaved();
    }
}
