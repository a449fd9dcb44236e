/*
 * newDrawable wraps this very object rather than a copy, while the copy constructor gives an
 * independent state with the same shape and interpolation.
 */
package com.selvania;

import android.graphics.drawable.Drawable;

/** Shared state of a ShapedDrawable. interpolation scales the corner radius (1 = full). */
public class ShapedDrawableState extends Drawable.ConstantState {
    public final ShapeAppearance shape;
    public float interpolation;

    public ShapedDrawableState(ShapeAppearance shape) {
        this.shape = shape;
        this.interpolation = 1f;
    }

    public ShapedDrawableState(ShapedDrawableState other) {
        this.shape = other.shape;
        this.interpolation = other.interpolation;
    }

    @Override
    public Drawable newDrawable() {
        return new ShapedDrawable(this);
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
