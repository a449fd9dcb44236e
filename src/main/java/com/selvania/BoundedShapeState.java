/*
 * Drawable constant state that adds a bounds rectangle to the shape state and produces
 * BoundedShapeDrawable instances.
 */
package com.selvania;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BoundedShapeState extends ShapedDrawableState {
    public final RectF bounds;

    public BoundedShapeState(ShapeAppearance shapeAppearanceModel, RectF bounds) {
        super(shapeAppearanceModel);
        this.bounds = bounds;
    }

    public BoundedShapeState(BoundedShapeState boundedShapeState) {
        super(boundedShapeState);
        // The copy shares the same RectF object, so changes to it show in both states.
        this.bounds = boundedShapeState.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        BoundedShapeDrawable drawable = new BoundedShapeDrawable(this);
        // The new drawable is bound to this state and invalidated so it draws from it.
        drawable.boundedState = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
