/*
 * A FragmentDialog showing the secondary display title and text, re-creatable without arguments.
 */
package com.selvania;

import com.selvania.helper.R;

public final class SecondaryDisplayDialog extends FragmentDialog {
    public SecondaryDisplayDialog() {
        super(R.string.secondary_display_title, R.string.secondary_display_text);
    }
}
