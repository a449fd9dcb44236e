/*
 * A FragmentDialog showing the release notes title and text, re-creatable without arguments.
 */
package com.selvania;

import com.selvania.helper.R;

public final class ReleaseNotesDialog extends FragmentDialog {
    public ReleaseNotesDialog() {
        super(R.string.release_notes_title, R.string.release_notes_text);
    }
}
