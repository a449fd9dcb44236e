/*
 * Robolectric tests for DeferredTask's three behaviours, each chosen by which fields or
 * constructor a test uses. One posts a callable's result to a handler, one notifies
 * insets-animation listeners before starting an animator, and one steps an app bar fling frame by
 * frame. Time moves only when the main looper is idled, so each assertion pins down exactly what
 * has run by that point.
 */
package com.selvania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due; idle(0) runs only
     * what is already due.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void kind1PostsResultOrNull() {
        List<Object> got = new ArrayList<>();
        DeferredTask t = new DeferredTask();
        t.source = (ResultCallable) () -> "ok";
        t.target = (ResultCallback) got::add;
        t.payload = new Handler(getMainLooper());
        // run posts the result to the handler instead of calling the target directly, so nothing
        // arrives before the looper runs.
        t.run();
        assertTrue(got.isEmpty());
        idle(0);
        // A throwing callable delivers null to the target instead of letting the exception escape
        // run.
        t.source = (ResultCallable) () -> { throw new Exception(); };
        t.run();
        idle(0);
        // Delivery follows run order: the result first, then null.
        assertEquals(Arrays.asList("ok", null), got);
    }

    @Test
    public void kind2TellsListenersBeforeStart() {
        FrameLayout root = new FrameLayout(a);
        View child = new View(a);
        root.addView(child);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        InsetsAnimation ia = new InsetsAnimation();
        List<String> log = new ArrayList<>();
        // Each listener records whether the animator had started when it was called; the root's
        // listener also checks that it received this exact InsetsAnimation.
        ViewSupport.VIEW_MAP.put(root, x -> log.add("root" + anim.isStarted() + (x == ia)));
        ViewSupport.VIEW_MAP.put(child, x -> log.add("child" + anim.isStarted()));
        new DeferredTask(root, new InsetsAnimationBounds(), ia, anim).run();
        // Both entries read false, root before child, so listeners are told before the start, and
        // the start follows.
        assertEquals(Arrays.asList("rootfalsetrue", "childfalse"), log);
        assertTrue(anim.isStarted());
        anim.cancel();
    }

    @Test
    public void kind0StepsFlingThenSnapsAndLifts() {
        CoordinatorLayout parent = new CoordinatorLayout(a);
        AppBarLayout bar = new AppBarLayout(a);
        // Children are 100 and 50 px tall; the fling below is bounded at -150, and the settled top
        // equals the first child's height.
        bar.addView(new View(a), -1, 100);
        bar.addView(new View(a), -1, 50);
        bar.liftOnScroll = true;
        parent.addView(bar, -1, -2);
        // A sibling that reports it can scroll toward the top only; with liftOnScroll set, the bar
        // ends up lifted.
        parent.addView(new View(a) {
            @Override
            public boolean canScrollVertically(int direction) {
                return direction < 0;
            }
        });
        a.setContentView(parent);
        idle(0);
        ShadowChoreographer.setPaused(true); // a frame per 16 ms of clock
        AppBarLayout.BaseBehavior b = new AppBarLayout.BaseBehavior();
        // First run happens before any scroller is set; it only has to complete without throwing.
        new DeferredTask(b, parent, bar).run();
        b.scroller = new OverScroller(a);
        // Flings upward from 0 at velocity -500, with y clamped between -150 and 0.
        b.scroller.fling(0, 0, 0, -500, 0, 0, -150, 0);
        new DeferredTask(b, parent, bar).run();
        idle(50);
        // After 50 ms, about three frames, the bar has moved but has not reached the fling's final
        // offset.
        assertTrue(bar.getTop() < 0 && bar.getTop() > b.scroller.getFinalY());
        // Forty 16 ms frames, 640 ms in all, let the fling finish and the snap settle.
        for (int i = 0; i < 40; i++) {
            idle(16);
        }
        assertTrue(b.scroller.isFinished());
        // The snap leaves the top at -100, the first child's height.
        assertEquals(-100, bar.getTop());
        assertTrue(bar.lifted);
    }
}
