/*
 * Caches the rounded-rect path and rebuilds it only when dirty is set or the bounds differ from
 * those of the last build, then fills it with one anti-aliased paint whose alpha and colour filter
 * the setters change.
 */
package com.selvania;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds as a rounded rect of radius shape.cornerRadius * interpolation. Set dirty
 * after changing the state so the path is rebuilt on the next draw.
 */
public class ShapedDrawable extends Drawable {
    /**
     * The same object backs every drawable its newDrawable creates, so an interpolation change
     * reaches them all, but each rebuilds only once its own dirty is set.
     */
    public ShapedDrawableState state;
    public boolean dirty;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Rect pathBounds = new Rect();

    public ShapedDrawable(ShapedDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (dirty || !bounds.equals(pathBounds)) {
            // For cornerRadius 16 and interpolation 0.5 the radius is 8; interpolation 0 gives
            // square corners.
            float radius = state.shape.cornerRadius * state.interpolation;
            path.reset();
            path.addRoundRect(new RectF(bounds), radius, radius, Path.Direction.CW);
            pathBounds.set(bounds);
            dirty = false;
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
