/*
 * Holds one pending segment at a time; builder must be set before apply, and since a new instance
 * starts with type 0 and a null text, calling reset first gives a clean empty slot.
 */
package com.selvania;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds a text from segments. The settings describe the next segment; apply() commits it to
 * builder, coloured and clickable as set, and then clears them.
 */
public final class TextBuilder {
    public SpannableText builder;
    /** The segment's text. */
    public CharSequence text;
    /** 0 for a text segment; -1 when no segment is set up. */
    public int type;
    public TextView textView;
    /** The segment's colour; 0 leaves it uncoloured. */
    public int foregroundColor;
    public ClickableSpan clickSpan;
    public boolean created;

    public final void reset() {
        this.text = "";
        this.type = -1;
        this.foregroundColor = 0;
        this.clickSpan = null;
    }

    public final void apply() {
        if (this.type == 0) {
            // Spans cover only the new segment: with builder "ab" and text "cd", start is 2 and
            // end is 4.
            int start = this.builder.length();
            this.builder.append(this.text);
            int end = this.builder.length();
            if (this.foregroundColor != 0) {
                // EXCLUSIVE_EXCLUSIVE keeps segments appended later at the end from being coloured
                // or made clickable too.
                this.builder.setSpan(new ForegroundColorSpan(this.foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (this.clickSpan != null) {
                this.builder.setSpan(this.clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        reset();
    }
}
