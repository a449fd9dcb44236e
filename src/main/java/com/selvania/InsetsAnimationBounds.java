package com.selvania;

/** The bounds an insets animation moves between. */
public final class InsetsAnimationBounds {
}
