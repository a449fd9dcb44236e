package com.selvania;

/** The dispatcher for blocking input and output. */
public final class IoDispatcherHolder extends DispatcherBase {
    public static final IoDispatcherHolder instance = new IoDispatcherHolder();
}
