package com.selvania;

/** The binder registry of Events, under the name MainActivity uses. */
public final class LifecycleRegistry extends Events {
}
