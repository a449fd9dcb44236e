// Stand-in for the library class of this name, written for this app: only the members the app calls.
package com.google.android.material.bottomsheet;

import com.selvania.ShapedDrawable;

/**
 * Only holds a field, unlike the library's class, which is a CoordinatorLayout behavior.
 */
public class BottomSheetBehavior {
    /** The sheet's background, or null. */
    public ShapedDrawable materialShapeDrawable;
}
