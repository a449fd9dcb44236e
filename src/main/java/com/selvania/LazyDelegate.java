/*
 * Builds its value at most once: getValue is synchronized, so racing first callers wait on one
 * supplier call.
 */
package com.selvania;

import java.util.function.Supplier;

/** Creates its value with the supplier on the first getValue() call, and keeps it. */
public final class LazyDelegate {
    public final Supplier<?> supplier;
    public Object value;
    public boolean created;

    public LazyDelegate(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public final synchronized Object getValue() {
        // A flag rather than a null check keeps a null result; a throwing supplier leaves created
        // false, so the next call retries.
        if (!this.created) {
            this.value = this.supplier.get();
            this.created = true;
        }
        return this.value;
    }
}
