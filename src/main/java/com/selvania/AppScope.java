/*
 * A stateless singleton that LifecycleObserver passes as the scope argument of
 * CoroutineLauncher.launch.
 */
package com.selvania;

/** The scope of the app's tasks. */
public final class AppScope {
    public static final AppScope INSTANCE = new AppScope();
}
