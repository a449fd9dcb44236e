/*
 * An Executor without a pool: each execute call creates and starts one fresh daemon thread, so
 * nothing is queued or reused and no task's thread holds the VM open.
 */
package com.selvania;

import java.util.concurrent.Executor;

/** Runs each task on a background thread of its own. */
public class DispatcherBase implements Executor {
    @Override
    public void execute(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }
}
