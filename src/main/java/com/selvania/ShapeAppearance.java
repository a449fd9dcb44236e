/*
 * Immutable; ShapedDrawable multiplies cornerRadius by the state's interpolation to get the radius
 * it draws.
 */
package com.selvania;

/** How a shape looks: for now only the radius of its corners. */
public final class ShapeAppearance {
    public final float cornerRadius;

    public ShapeAppearance(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
