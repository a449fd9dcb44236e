/*
 * Clears the shared Events flag that marks the binder alive, then runs an UpdateCoroutine on the
 * same view model so it publishes the resulting state.
 */
package com.selvania;

/** Stops the service and posts the new state. */
public final class ViewModelTask implements Runnable {
    public final UpdateViewModel viewModel;
    public final Object continuation;

    public ViewModelTask(UpdateViewModel viewModel, Object continuation) {
        this.viewModel = viewModel;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // Must come first: the coroutine's posted service state follows this flag.
        Events.binderAlive = false;
        new UpdateCoroutine(this.viewModel, null).run();
    }
}
