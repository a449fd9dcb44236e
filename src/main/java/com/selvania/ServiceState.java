/*
 * UpdateCoroutine posts RUNNING when the binder is alive and IDLE when it is not.
 */
package com.selvania;

public enum ServiceState {
    RUNNING,
    IDLE
}
