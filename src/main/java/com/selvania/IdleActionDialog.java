/*
 * A FragmentDialog showing the idle title and text, re-creatable through its no-argument
 * constructor.
 */
package com.selvania;

import com.selvania.helper.R;

public final class IdleActionDialog extends FragmentDialog {
    public IdleActionDialog() {
        super(R.string.idle_title, R.string.idle_text);
    }
}
