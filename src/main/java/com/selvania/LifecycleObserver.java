/*
 * Each run launches a fresh UpdateCoroutine for the activity's update view model on a new
 * background thread, so the binder check never blocks the caller.
 */
package com.selvania;

import com.selvania.helper.MainActivity;

/** Refreshes the home screen's state when the service's binder changes. */
public final class LifecycleObserver implements Runnable {
    public final MainActivity activity;

    public LifecycleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CoroutineLauncher.launch(AppScope.INSTANCE, new UpdateCoroutine(this.activity.getUpdateViewModel(), null), 2);
    }
}
