/*
 * Keeps the generated R.styleable.AttributeReader array under a name outside the R class.
 */
package com.selvania;

import com.selvania.helper.R;

public final class Styleable {
    /** Attributes read by AttributeReader, in the index order of its ATTR_INDEX_MAP. */
    public static final int[] READER_ATTRS = R.styleable.AttributeReader;
}
