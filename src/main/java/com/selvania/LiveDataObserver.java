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
        switch (this.kind) {
            case 0:
                this.activity.setSwitchChecked(((ConnectionState) value).connected);
                break;
            case 1:
                ((TextView) this.activity.findViewById(R.id.app_state)).setText(String.valueOf(value));
                break;
            case 2:
                ((TextView) this.activity.findViewById(R.id.version)).setText(String.valueOf(value));
                break;
            default:
                ((TextView) this.activity.findViewById(R.id.message)).setText(String.valueOf(value));
                break;
        }
    }
}
