/*
 * Immutable flag posted by UpdateCoroutine; LiveDataObserver kind 0 sets the switch from it.
 */
package com.selvania;

/** Whether the app is connected to the service. */
public final class ConnectionState {
    public final boolean connected;

    public ConnectionState(boolean connected) {
        this.connected = connected;
    }
}
