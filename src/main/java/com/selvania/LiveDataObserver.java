/*
 * Receives values from ObserverWrapper on the main thread; the kind fixed at construction chooses
 * both the cast and the view written.
 */
package com.selvania;

import android.widget.TextView;

import com.selvania.helper.MainActivity;
import com.selvania.helper.R;

/**
 * Shows a value of the home screen. kind 0 sets the switch from a ConnectionState; 1, 2 and 3
 * show the app state, the new version and its message.
 */
public final class LiveDataObserver {
    public final MainActivity activity;
    public final int kind;

    public LiveDataObserver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onChanged(Object value) {
        if (this.kind == 0) {
            this.activity.setSwitchChecked(((ConnectionState) value).connected);
            return;
        }
        // Kinds other than 0, 1 and 2 all write the message view; String.valueOf shows a null
        // value as the text null.
        int viewId = this.kind == 1 ? R.id.app_state : this.kind == 2 ? R.id.version : R.id.message;
        ((TextView) this.activity.findViewById(viewId)).setText(String.valueOf(value));
    }
}
