/*
 * Forwards each run to the activity's lifecycleObserver, so this callback and that observer
 * trigger the same refresh.
 */
package com.selvania;

import com.selvania.helper.MainActivity;

/** Refreshes the home screen's state when the service's binder changes. */
public final class UpdateCheckCallback implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public UpdateCheckCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.activity.lifecycleObserver.run();
    }
}
