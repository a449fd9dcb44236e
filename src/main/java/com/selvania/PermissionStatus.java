/*
 * Immutable flag that UpdateCoroutine posts to permissionState from the binder's liveness.
 */
package com.selvania;

/** Whether the service has granted the app its permission. */
public final class PermissionStatus {
    public final boolean granted;

    public PermissionStatus(boolean granted) {
        this.granted = granted;
    }
}
