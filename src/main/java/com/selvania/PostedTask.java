package com.selvania;

/** Hands result to callback when run. */
public final class PostedTask implements Runnable {
    public final ResultCallback callback;
    public final Object result;
    public final int kind;
    public final boolean flag;

    public PostedTask(ResultCallback callback, Object result, int kind, boolean flag) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        callback.accept(result);
    }
}
