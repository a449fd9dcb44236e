/*
 * A stateless singleton that can be passed as a task scope argument.
 */
package com.selvania;

/** The scope of tasks that outlive any screen. */
public final class GlobalCoroutineScope {
    public static final GlobalCoroutineScope INSTANCE = new GlobalCoroutineScope();
}
