/*
 * Packs a callback and its result into a Runnable, so delivery happens on whichever thread later
 * runs it.
 */
package com.selvania;

/** Hands result to callback when run; kind and flag are not used. */
public final class PostedTask implements Runnable {
    public final ResultCallback callback;
    public final Object result;

    public PostedTask(ResultCallback callback, Object result, int kind, boolean flag) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.accept(result);
    }
}
