/*
 * Runnable whose behaviour depends on the kind set by its constructor. Kind 0 drives an
 * AppBarLayout fling frame by frame. Kind 1 computes a result and posts it to a handler. Kind 2
 * starts a window insets animation. The three Object fields carry different things per kind and
 * are cast back in run, so they must be filled as the matching constructor does.
 */
package com.selvania;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class DeferredTask implements Runnable {
    public Object source;
    public final int kind;
    public Object payload;
    public Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                View child = (View) this.target;
                // A null child makes the task a no-op, which also ends the frame loop.
                if (child != null) {
                    AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this.payload;
                    OverScroller overScroller = baseBehavior.scroller;
                    if (overScroller != null) {
                        boolean computeScrollOffset = overScroller.computeScrollOffset();
                        CoordinatorLayout parent = (CoordinatorLayout) this.source;
                        // While the scroller still moves, the header follows its current Y and the
                        // task reposts itself for the next animation frame. Once it stops, the bar
                        // snaps to a child and, with lift-on-scroll, updates its lifted state from
                        // the first scrolling child.
                        if (computeScrollOffset) {
                            baseBehavior.setHeaderTopBottomOffset(parent, child, baseBehavior.scroller.getCurrY());
                            child.postOnAnimation(this);
                        } else {
                            AppBarLayout appBarLayout = (AppBarLayout) child;
                            baseBehavior.snapToChildIfNeeded(parent, appBarLayout);
                            if (appBarLayout.liftOnScroll) {
                                appBarLayout.setLiftedState(appBarLayout.shouldLift(AppBarLayout.BaseBehavior.findFirstScrollingChild(parent)));
                            }
                        }
                    }
                }
                break;
            }
            default: {
                InsetsAnimation insetsAnimation = (InsetsAnimation) this.source;
                // Listeners hear the start before the animator begins producing frames.
                InsetsAnimationDispatcher.dispatchStart((View) this.target, insetsAnimation);
                ((ValueAnimator) this.payload).start();
                break;
            }
            case 1: {
                Object call = null;
                try {
                    call = ((ResultCallable) this.source).call();
                } catch (Exception e) {
                    // A failed call delivers a null result
                }
                PostedTask postedTask = new PostedTask((ResultCallback) this.target, call, 3, false);
                ((Handler) this.payload).post(postedTask);
            }
        }
    }

    /**
     * Kind 1 leaves source, payload and target null, so a ResultCallable, a ResultCallback and a
     * Handler must be assigned before run.
     */
    public DeferredTask() {
        super();
        this.kind = 1;
    }

    public DeferredTask(AppBarLayout.BaseBehavior baseBehavior, CoordinatorLayout coordinatorLayout, View view) {
        super();
        this.kind = 0;
        this.payload = baseBehavior;
        this.source = coordinatorLayout;
        this.target = view;
    }

    public DeferredTask(View view, InsetsAnimationBounds as, InsetsAnimation insetsAnimation, ValueAnimator valueAnimator) {
        super();
        this.kind = 2;
        this.target = view;
        this.source = insetsAnimation;
        this.payload = valueAnimator;
    }
}
