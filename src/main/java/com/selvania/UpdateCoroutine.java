/*
 * Turns one read of Events.binderAlive into three values, each queued for the main thread, so it
 * can run on any thread.
 */
package com.selvania;

/** Refreshes the permission, service and connection state from the service's binder. */
public final class UpdateCoroutine implements Runnable {
    public final UpdateViewModel viewModel;
    public final Object continuation;

    public UpdateCoroutine(UpdateViewModel viewModel, Object continuation) {
        this.viewModel = viewModel;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // A single read keeps the three values consistent if the flag changes midway: true gives
        // granted, RUNNING and connected.
        boolean alive = Events.binderAlive;
        this.viewModel.permissionState.post(new PermissionStatus(alive));
        this.viewModel.serviceState.post(alive ? ServiceState.RUNNING : ServiceState.IDLE);
        this.viewModel.stateData.post(new ConnectionState(alive));
    }
}
