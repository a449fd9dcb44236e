package com.selvania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    @Test
    public void kind1PostsResultOrNull() {
        List<Object> got = new ArrayList<>();
        DeferredTask t = new DeferredTask();
        t.source = (ResultCallable) () -> "ok";
        t.target = (ResultCallback) got::add;
        t.payload = new Handler(getMainLooper());
        t.run();
        assertTrue(got.isEmpty());
        shadowOf(getMainLooper()).idle();
        t.source = (ResultCallable) () -> { throw new Exception(); };
        t.run();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("ok", null), got);
    }

    @Test
    public void kind2TellsListenersBeforeStart() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        View child = new View(a);
        root.addView(child);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        InsetsAnimation ia = new InsetsAnimation();
        List<String> log = new ArrayList<>();
        ViewSupport.VIEW_MAP.put(root, x -> log.add("root" + anim.isStarted() + (x == ia)));
        ViewSupport.VIEW_MAP.put(child, x -> log.add("child" + anim.isStarted()));
        new DeferredTask(root, new InsetsAnimationBounds(), ia, anim).run();
        assertEquals(Arrays.asList("rootfalsetrue", "childfalse"), log);
        assertTrue(anim.isStarted());
        anim.cancel();
    }

    @Test
    public void kind0StepsFlingThenSnapsAndLifts() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(a);
        AppBarLayout bar = new AppBarLayout(a);
        bar.addView(new View(a), -1, 100);
        bar.addView(new View(a), -1, 50);
        bar.j = true;
        parent.addView(bar, -1, -2);
        parent.addView(new View(a) {
            @Override
            public boolean canScrollVertically(int direction) {
                return direction < 0;
            }
        });
        a.setContentView(parent);
        shadowOf(getMainLooper()).idle();
        AppBarLayout.BaseBehavior behavior = new AppBarLayout.BaseBehavior();
        new DeferredTask(behavior, parent, bar).run();
        behavior.d = new OverScroller(a);
        behavior.d.fling(0, 0, 0, -4000, 0, 0, -70, 0);
        new DeferredTask(behavior, parent, bar).run();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(bar.getTop() < 0 && bar.getTop() > -70);
        assertFalse(bar.lifted);
        for (int i = 0; i < 200 && !behavior.d.isFinished(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals(-100, bar.getTop());
        assertTrue(bar.lifted);
    }
}
