// Stand-in for material's MaterialToolbar, written for this app: a Toolbar with the one field
// that the app sets.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * Setting titleCentered moves nothing here, while the library keeps this private behind
 * setTitleCentered, which lays the title out again.
 */
public class MaterialToolbar extends Toolbar {
    /** Whether the title is centred. */
    public boolean titleCentered;

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
