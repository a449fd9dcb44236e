/*
 * Hands every task to the shared DispatcherBase, so each launch starts a new daemon thread.
 */
package com.selvania;

/** Runs tasks off the main thread. */
public final class CoroutineLauncher {
    /** The easing names that an integer easing value indexes. */
    public static final String[] NAMES = {"standard", "accelerate", "decelerate", "linear"};

    /** Runs the task on the default dispatcher; the scope and mode do not change where. */
    public static void launch(Object scope, Runnable task, int mode) {
        // Returns without waiting for the task to run or finish.
        DispatcherProvider.DEFAULT.execute(task);
    }
}
