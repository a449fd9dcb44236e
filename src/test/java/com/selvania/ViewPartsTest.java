package com.selvania;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.selvania.helper.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPartsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static ValueAnimator at(float value) {
        ValueAnimator a = ValueAnimator.ofFloat(value, value);
        a.setCurrentFraction(1f);
        return a;
    }

    @Test
    public void updateHandlerAppliesValueByKind() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        sheet.i = new ShapedDrawable(new ShapedDrawableState(new ShapeAppearance(8f)));
        AnimatorUpdateHandler h = new AnimatorUpdateHandler(0, sheet);
        h.onAnimationUpdate(at(1f));
        assertFalse(sheet.i.dirty);
        h.onAnimationUpdate(at(0.25f));
        assertTrue(sheet.i.dirty);
        assertEquals(0.25f, sheet.i.state.interpolation, 0f);
        new AnimatorUpdateHandler(0, new BottomSheetBehavior()).onAnimationUpdate(at(0f));
        GradientDrawable thumb = new GradientDrawable(), track = new GradientDrawable();
        new AnimatorUpdateHandler(1, new FastScrollHelper(thumb, track, new View(ctx)))
                .onAnimationUpdate(at(0.5f));
        assertEquals(127, thumb.getAlpha());
        assertEquals(127, track.getAlpha());
        TextInputLayout input = new TextInputLayout(ctx);
        new AnimatorUpdateHandler(2, input).onAnimationUpdate(at(0.75f));
        assertEquals(0.75f, input.u0.fraction, 0f);
    }

    @Test
    public void boundedStateCopiesShareBounds() {
        BoundedShapeState s = new BoundedShapeState(new ShapeAppearance(4f), new RectF());
        s.interpolation = 0.5f;
        BoundedShapeState copy = new BoundedShapeState(s);
        assertSame(s.bounds, copy.bounds);
        assertEquals(0.5f, copy.interpolation, 0f);
        BoundedShapeDrawable d = (BoundedShapeDrawable) copy.newDrawable();
        assertSame(copy, d.boundedState);
        assertSame(copy, d.getConstantState());
    }

    private AttributeReader read(String easing) {
        AttributeReader r = new AttributeReader();
        r.radius = 3f;
        r.loadAttributes(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.readerAnchorId, "@id/menu_feedback")
                .addAttribute(R.attr.readerExtent, "2.5")
                .addAttribute(R.attr.readerScrollFlags, "6")
                .addAttribute(R.attr.readerTransitionEasing, easing).build());
        return r;
    }

    @Test
    public void readerSetsPresentAttributesOnly() {
        AttributeReader r = read("3");
        assertEquals(R.id.menu_feedback, r.anchorId);
        assertEquals(2.5f, r.size, 0f);
        assertEquals(6, r.flags);
        assertEquals(3f, r.radius, 0f);
        read("ease-out");
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> read("4"));
    }
}
