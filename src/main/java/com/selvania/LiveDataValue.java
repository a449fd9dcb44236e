/*
 * Holds the latest value with a version counter; observe binds a wrapper to both this value and
 * its owner, and setValue bumps the version and offers the value to each wrapper, which decides
 * whether to deliver.
 */
package com.selvania;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A value that observers bound to an activity's lifecycle watch. Values may be posted from any
 * thread and are delivered on the main thread.
 */
public final class LiveDataValue {
    /** The value of a LiveDataValue to which nothing has been posted yet. */
    public static final Object NOT_SET = new Object();

    public volatile Object data = NOT_SET;
    /** Counts the values set, so each observer gets each value once. */
    public int version;
    public final ArrayList<ObserverWrapper> observers = new ArrayList<>();

    public final void observe(BaseActivity owner, ObserverWrapper observer) {
        // A destroyed owner never runs onDestroy again to unhook the wrapper, so it is not
        // registered at all.
        if (owner.isDestroyed()) {
            return;
        }
        observer.owner = owner;
        observer.value = this;
        this.observers.add(observer);
        owner.observers.add(observer);
        // Delivers the current value at once if the owner is started and a value has been set.
        observer.dispatch();
    }

    public final void remove(ObserverWrapper observer) {
        this.observers.remove(observer);
    }

    /** Sets the value on the main thread and tells the active observers. */
    public final void post(Object value) {
        // Each post queues on the main looper, so values posted from one thread are applied in the
        // order posted.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public final void setValue(Object value) {
        // setValue is not synchronized and must run on the main thread, where post delivers it.
        this.data = value;
        this.version++;
        for (ObserverWrapper observer : new ArrayList<>(this.observers)) {
            observer.dispatch();
        }
    }
}
