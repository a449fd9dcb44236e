/*
 * Forwards each frame of a value animator to one of three Material components, chosen by the kind
 * fixed at construction. Kind 0 drives the bottom sheet's shape interpolation, kind 1 sets the
 * fast-scroll thumb and track alpha, and any other kind sets the text field's hint collapse
 * fraction. The target is cast per kind, so each kind must be paired with the matching object.
 */
package com.selvania;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0: {
                float floatValue = (Float) animation.getAnimatedValue();
                // With no shape drawable nothing happens. A redraw is requested only when the
                // interpolation actually changes, so repeated values cost no invalidation.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                ShapedDrawable shapedDrawable = bottomSheetBehavior.materialShapeDrawable;
                if (shapedDrawable != null) {
                    ShapedDrawableState state = shapedDrawable.state;
                    if (state.interpolation != floatValue) {
                        state.interpolation = floatValue;
                        shapedDrawable.dirty = true;
                        shapedDrawable.invalidateSelf();
                    }
                }
                break;
            }
            case 1: {
                // Animated fraction mapped to an alpha of 0..255
                int alpha = (int) ((Float) animation.getAnimatedValue() * 255.0f);
                FastScrollHelper fastScrollHelper = (FastScrollHelper) this.target;
                fastScrollHelper.thumb.setAlpha(alpha);
                fastScrollHelper.track.setAlpha(alpha);
                fastScrollHelper.view.invalidate();
                break;
            }
            // Every kind other than 0 and 1 treats the target as a TextInputLayout.
            default: {
                ((TextInputLayout) this.target).collapsingTextHelper.setExpansionFraction((Float) animation.getAnimatedValue());
            }
        }
    }

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
