/*
 * Holds the one DispatcherBase that CoroutineLauncher.launch runs every task on.
 */
package com.selvania;

public final class DispatcherProvider {
    public static final DispatcherBase DEFAULT = new DispatcherBase();
}
