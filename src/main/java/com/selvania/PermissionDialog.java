/*
 * A FragmentDialog showing the permission title and text, re-creatable without arguments.
 */
package com.selvania;

import com.selvania.helper.R;

public final class PermissionDialog extends FragmentDialog {
    public PermissionDialog() {
        super(R.string.permission_title, R.string.permission_text);
    }
}
