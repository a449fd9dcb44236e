/*
 * A FragmentDialog showing the pairing title and text, re-creatable without arguments.
 */
package com.selvania;

import com.selvania.helper.R;

public final class PairingDialog extends FragmentDialog {
    public PairingDialog() {
        super(R.string.pairing_title, R.string.pairing_text);
    }
}
