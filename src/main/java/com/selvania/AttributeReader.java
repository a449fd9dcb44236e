/*
 * Reads a view's styled attributes into public fields. A static sparse array translates each
 * styleable index into a case code that the loop dispatches on. Each read passes the field's
 * current value as its default, so earlier values act as fallbacks.
 */
package com.selvania;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class AttributeReader {
    public int flags;
    public int anchorId;
    public float radius;
    public float size;
    /**
     * Keys are styleable indexes and values are case codes 1 to 6. For example, index 2 maps to 1
     * and fills size, and index 0 maps to 5 and fills anchorId.
     */
    public static final SparseIntArray ATTR_INDEX_MAP = new SparseIntArray();

    static {
        ATTR_INDEX_MAP.append(2, 1);
        ATTR_INDEX_MAP.append(4, 2);
        ATTR_INDEX_MAP.append(5, 3);
        ATTR_INDEX_MAP.append(1, 4);
        ATTR_INDEX_MAP.append(0, 5);
        ATTR_INDEX_MAP.append(3, 6);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleable.READER_ATTRS);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes actually set are visited through getIndexCount and getIndex, so unset
        // ones leave the fields untouched.
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = obtainStyledAttributes.getIndex(i2);
            // An index absent from the map yields SparseIntArray's default 0 and falls to the
            // default branch.
            switch (AttributeReader.ATTR_INDEX_MAP.get(index)) {
                case 1: {
                    this.size = obtainStyledAttributes.getFloat(index, this.size);
                    break;
                }
                case 2: {
                    this.flags = obtainStyledAttributes.getInt(index, this.flags);
                    break;
                }
                case 3: {
                    if (obtainStyledAttributes.peekValue(index).type == TypedValue.TYPE_STRING) {
                        obtainStyledAttributes.getString(index);
                        break;
                    }
                    // The integer must lie within NAMES, or the lookup throws
                    // ArrayIndexOutOfBoundsException.
                    String valueOf = CoroutineLauncher.NAMES[obtainStyledAttributes.getInteger(index, 0)];
                    break;
                }
                case 4: {
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                }
                case 5: {
                    this.anchorId = AttributeUtils.getResourceId(obtainStyledAttributes, index, this.anchorId);
                    break;
                }
                case 6: {
                    this.radius = obtainStyledAttributes.getFloat(index, this.radius);
                    break;
                }
                default:
                    break;
            }
        }
        // The array is recycled once after the loop and must not be read afterwards.
        obtainStyledAttributes.recycle();
    }
}
