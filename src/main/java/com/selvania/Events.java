/*
 * Keeps listeners and their handlers in two parallel lists matched by index, plus a separate
 * callback list; every method locks the class, so registration and dispatch never interleave.
 */
package com.selvania;

import android.os.Handler;

import java.util.ArrayList;

/**
 * The app's registry of the service's binder. The service runs outside the app (started over adb
 * on a device); binderAlive says whether its binder is alive, and dispatch tells the registered
 * listeners and callbacks that it changed.
 */
public class Events {
    public static volatile boolean binderAlive;
    public static final ArrayList<Runnable> listeners = new ArrayList<>();
    public static final ArrayList<Handler> handlers = new ArrayList<>();
    public static final ArrayList<Runnable> callbacks = new ArrayList<>();

    /**
     * Appends to both lists together so index i of handlers always belongs to index i of
     * listeners; a listener added twice is told twice.
     */
    public static synchronized void addListener(Runnable listener, Handler handler) {
        listeners.add(listener);
        handlers.add(handler);
    }

    public static synchronized void removeListener(Runnable listener) {
        int index = listeners.indexOf(listener);
        if (index >= 0) {
            listeners.remove(index);
            handlers.remove(index);
        }
    }

    public static synchronized void addCallback(Runnable callback) {
        callbacks.add(callback);
    }

    public static synchronized void removeCallback(Runnable callback) {
        callbacks.remove(callback);
    }

    /** Tells each listener, on its handler when it has one, and then each callback. */
    public static synchronized void dispatch(Object binder, Object data) {
        for (int i = 0; i < listeners.size(); i++) {
            if (handlers.get(i) != null) {
                // A posted listener runs later on the handler's thread, outside this lock; one
                // without a handler runs at once on the caller's thread while the lock is held.
                handlers.get(i).post(listeners.get(i));
            } else {
                listeners.get(i).run();
            }
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
