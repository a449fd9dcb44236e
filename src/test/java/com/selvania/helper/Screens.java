/*
 * Resets the static state in Events, stores the privacy choice and a fresh update-check time, and
 * starts MainActivity; await then polls a condition while draining the main looper.
 */
package com.selvania.helper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvania.Events;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Starts the home screen as the launcher would, and waits for work done off the main thread. */
final class Screens {
    static ActivityController<MainActivity> launch(boolean agreed) {
        // The collections in Events are static and outlive one launch, so they are emptied first.
        Events.listeners.clear();
        Events.callbacks.clear();
        Events.handlers.clear();
        Events.binderAlive = false;
        android.content.Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("key_agree_privacy", agreed).apply();
        // A fresh update check is on record, so the home screen reads its cache and fetches nothing.
        app.getSharedPreferences("app_prefs", 0).edit().putLong("key_last_req_update_time", System.currentTimeMillis()).apply();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void await(BooleanSupplier condition) {
        // At most 500 rounds with a 10 ms sleep each, so about five seconds of sleeping.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Runs the tasks posted to the paused main looper, so that callbacks from background
            // work arrive while the test waits.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One final check, since the last round may have satisfied the condition.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
