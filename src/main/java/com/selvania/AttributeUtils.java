/*
 * Reads a resource id from a TypedArray, returning defaultValue when the attribute is unset.
 */
package com.selvania;

import android.content.res.TypedArray;

public final class AttributeUtils {
    public static int getResourceId(TypedArray array, int index, int defaultValue) {
        return array.getResourceId(index, defaultValue);
    }
}
