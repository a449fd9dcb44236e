/*
 * Draws the rounded shape of ShapedDrawable everywhere except inside boundedState.bounds.
 */
package com.selvania;

import android.graphics.Canvas;

/** A ShapedDrawable that leaves out the rect boundedState.bounds. */
public final class BoundedShapeDrawable extends ShapedDrawable {
    public BoundedShapeState boundedState;

    public BoundedShapeDrawable(BoundedShapeState state) {
        super(state);
        this.boundedState = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving first and restoring after the shape keeps the cut-out clip from reaching whatever
        // the canvas draws next.
        canvas.save();
        canvas.clipOutRect(boundedState.bounds);
        super.draw(canvas);
        canvas.restore();
    }
}
