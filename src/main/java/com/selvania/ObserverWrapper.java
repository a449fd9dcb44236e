/*
 * LiveDataValue.observe fills owner and value, so dispatch must not run before that; it compares
 * lastVersion with the value's version.
 */
package com.selvania;

/**
 * Binds a LiveDataObserver to a LiveDataValue and its owner. It hands on each value once, and
 * only while the owner is started.
 */
public final class ObserverWrapper {
    public final LiveDataObserver observer;
    public final int kind;
    public BaseActivity owner;
    public LiveDataValue value;
    public int lastVersion;

    public ObserverWrapper(LiveDataObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    public final void dispatch() {
        if (this.owner.active && this.value.data != LiveDataValue.NOT_SET && this.lastVersion != this.value.version) {
            // Two values set while stopped raise version by 2, yet onStart delivers only the later
            // one, once.
            this.lastVersion = this.value.version;
            this.observer.onChanged(this.value.data);
        }
    }
}
