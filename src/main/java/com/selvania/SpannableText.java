/*
 * A SpannableStringBuilder type with nothing added; TextBuilder appends its segments to one.
 */
package com.selvania;

import android.text.SpannableStringBuilder;

public final class SpannableText extends SpannableStringBuilder {
}
