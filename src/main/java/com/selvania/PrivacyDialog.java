/*
 * A plain Dialog on MainActivity whose public fields, forced, layoutParams and views, are left for
 * the activity to set.
 */
package com.selvania;

import android.app.Dialog;
import android.view.WindowManager;

import com.selvania.helper.MainActivity;

/** The privacy consent dialog. MainActivity builds its content. */
public final class PrivacyDialog extends Dialog {
    public boolean forced;
    public WindowManager.LayoutParams layoutParams;
    public ViewModelDelegate views;

    public PrivacyDialog(MainActivity activity) {
        super(activity);
    }
}
