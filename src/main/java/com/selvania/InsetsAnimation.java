package com.selvania;

/** A window-insets animation handed to start listeners. */
public final class InsetsAnimation {
}
