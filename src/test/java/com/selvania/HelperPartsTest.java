/*
 * Robolectric tests for small helpers built directly, without an activity. They cover the animator
 * update handler's three kinds, shape state copies, the attribute reader, the list adapter over an
 * IndexedMap, the drawer's insets listener and state keys. Each test checks the fields or results
 * those helpers produce from concrete inputs.
 */
package com.selvania;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.selvania.helper.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HelperPartsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * An animator pinned at one value: start and end are equal and the fraction is 1, so its
     * animated value is exactly value.
     */
    private static ValueAnimator at(float value) {
        ValueAnimator a = ValueAnimator.ofFloat(value, value);
        a.setCurrentFraction(1f);
        return a;
    }

    @Test
    public void updateHandlerAppliesValueByKind() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        sheet.materialShapeDrawable = new ShapedDrawable(new ShapedDrawableState(new ShapeAppearance(8f)));
        // Kind 0 drives the sheet's shape drawable interpolation.
        AnimatorUpdateHandler h = new AnimatorUpdateHandler(0, sheet);
        // Value 1 leaves the drawable not dirty; value 0.25 marks it dirty and becomes the state's
        // interpolation.
        h.onAnimationUpdate(at(1f));
        assertFalse(sheet.materialShapeDrawable.dirty);
        h.onAnimationUpdate(at(0.25f));
        assertTrue(sheet.materialShapeDrawable.dirty);
        assertEquals(0.25f, sheet.materialShapeDrawable.state.interpolation, 0f);
        // A sheet without a shape drawable takes an update without throwing.
        new AnimatorUpdateHandler(0, new BottomSheetBehavior()).onAnimationUpdate(at(0f));
        GradientDrawable thumb = new GradientDrawable(), track = new GradientDrawable();
        // Kind 1 sets both fast-scroll drawables' alpha: 0.5 times 255 is 127.5, truncated to 127.
        new AnimatorUpdateHandler(1, new FastScrollHelper(thumb, track, new View(ctx)))
                .onAnimationUpdate(at(0.5f));
        assertEquals(127, thumb.getAlpha());
        assertEquals(127, track.getAlpha());
        TextInputLayout input = new TextInputLayout(ctx);
        // Kind 2 hands the value to the input layout's collapsing text helper as its fraction.
        new AnimatorUpdateHandler(2, input).onAnimationUpdate(at(0.75f));
        assertEquals(0.75f, input.collapsingTextHelper.fraction, 0f);
    }

    @Test
    public void boundedStateCopiesShareBounds() {
        BoundedShapeState s = new BoundedShapeState(new ShapeAppearance(4f), new RectF());
        // The copy constructor shares the bounds rectangle instead of cloning it, and newDrawable
        // keeps the copy as both boundedState and state.
        BoundedShapeState copy = new BoundedShapeState(s);
        assertSame(s.bounds, copy.bounds);
        BoundedShapeDrawable d = (BoundedShapeDrawable) copy.newDrawable();
        assertSame(copy, d.boundedState);
        assertSame(copy, d.state);
    }

    /**
     * Sets all four reader attributes but not radius, which is preset to 3 so the test can show
     * that an absent attribute leaves its field alone.
     */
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
        // Easing 3 is read as an index; extent 2.5 lands in size and scroll flags 6 in flags.
        AttributeReader r = read("3");
        assertEquals(R.id.menu_feedback, r.anchorId);
        assertEquals(2.5f, r.size, 0f);
        assertEquals(6, r.flags);
        assertEquals(3f, r.radius, 0f);
        // A named easing loads without throwing.
        read("ease-out");
        // Index 4 lies past the reader's easing table, so loading throws
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> read("4"));
    }

    private static ListCollectionAdapter of(String... values) {
        IndexedMap map = new IndexedMap();
        for (String v : values) {
            // Each put uses the current count as its key, giving keys 0, 1, 2 and so on in
            // insertion order.
            map.put(map.count, v);
        }
        return new ListCollectionAdapter(map);
    }

    @Test
    public void adapterShiftsWritesThroughAndFillsArrays() {
        ListCollectionAdapter r = of("a", "b", "b", "c");
        // removeAll drops both "b" entries and returns true; with no "z" present it returns false.
        assertTrue(r.removeAll(List.of("b")));
        assertFalse(r.removeAll(List.of("z")));
        assertArrayEquals(new Object[] {"a", "c"}, r.toArray());
        ListCollectionAdapter c = of("a", "b", "c", "d");
        // retainAll removes "a" and "d"; repeating it changes nothing and returns false.
        assertTrue(c.retainAll(List.of("b", "c")));
        assertFalse(c.retainAll(List.of("b", "c")));
        Iterator it = c.iterator();
        // remove before next throws IllegalStateException; after next returns "b", remove deletes
        // it and iteration goes on with "c".
        assertThrows(IllegalStateException.class, it::remove);
        it.next();
        it.remove();
        assertEquals("c", it.next());
        assertEquals(1, c.size());
        // The adapter supports removal but not insertion, so add and addAll throw.
        assertThrows(UnsupportedOperationException.class, () -> c.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> c.addAll(List.of("x")));
        // A one-slot array is too small, so a new one of the same runtime type, String[], is
        // returned.
        Object[] grown = r.toArray(new String[1]);
        assertArrayEquals(new String[] {"a", "c"}, grown);
        assertEquals(String[].class, grown.getClass());
        // A large enough array is filled in place and returned; the slot after the last element
        // becomes null and later slots keep their contents.
        String[] big = {"x", "x", "x", "x"};
        assertSame(big, r.toArray(big));
        assertArrayEquals(new String[] {"a", "c", null, "x"}, big);
    }

    @Test
    public void insetsListenerKeepsInsetsOnTheDrawerAndConsumesThem() {
        DrawerLayout drawer = new DrawerLayout(ctx);
        // Insets with a 24 px top system window inset.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
        // The listener stores the insets on the drawer, enables status bar background drawing,
        // clears willNotDraw and returns insets with the system window part consumed, so the top
        // reads 0.
        WindowInsets left = new DrawerInsetsListener().onApplyWindowInsets(drawer, insets);
        assertSame(insets, drawer.lastInsets);
        assertTrue(drawer.drawStatusBarBackground && !drawer.willNotDraw());
        assertEquals(0, left.getSystemWindowInsetTop());
    }

    @Test
    public void stateKeysEqualByState() {
        // Two fresh keys are equal and hash alike; a key compares unequal to null and to a
        // FlagState.
        StateKey k = new StateKey();
        assertEquals(k, new StateKey());
        assertEquals(k.hashCode(), new StateKey().hashCode());
        assertFalse(k.equals(null) || k.equals(new FlagState(false)));
    }
}
