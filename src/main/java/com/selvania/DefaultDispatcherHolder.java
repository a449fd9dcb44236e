package com.selvania;

public final class DefaultDispatcherHolder {
    public static final DispatcherBase dispatcher = DispatcherProvider.DEFAULT;
}
