/*
 * Holds a thumb drawable, a track drawable and their view, all fixed at construction; it draws
 * nothing itself.
 */
package com.selvania;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The fast-scroll thumb and track drawn over a view. */
public final class FastScrollHelper {
    public final Drawable thumb;
    public final Drawable track;
    public final View view;

    public FastScrollHelper(Drawable thumb, Drawable track, View view) {
        this.thumb = thumb;
        this.track = track;
        this.view = view;
    }
}
