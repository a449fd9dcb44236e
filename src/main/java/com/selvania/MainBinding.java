/*
 * Looks up the home screen's views once from the inflated root and gives every child of the menu
 * group a MenuItemHolder carrying that child's id.
 */
package com.selvania;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selvania.helper.R;

/** The views of the home screen's layout. Each row of the drawer's menu hands its tap on. */
public final class MainBinding {
    public final View root;
    public final View policyView;
    public final View helpView;
    public final View feedbackView;
    public final SwitchRow switchRow;

    public MainBinding(View root) {
        this.root = root;
        this.policyView = root.findViewById(R.id.policy);
        this.helpView = root.findViewById(R.id.help);
        this.feedbackView = root.findViewById(R.id.feedback);
        // SwitchRow looks for its MaterialSwitch inside that row only.
        this.switchRow = new SwitchRow(root.findViewById(R.id.switch_row));
        // R.id.menu must be a ViewGroup in this layout; a missing or differently typed view fails
        // here.
        ViewGroup menu = root.findViewById(R.id.menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            // A row without an id gets View.NO_ID, so onMenuItemClick cannot tell such rows apart.
            row.setOnClickListener(new MenuItemHolder(row.getId()));
        }
    }

    public static final class SwitchRow {
        public final View root;
        public final MaterialSwitch switchView;

        public SwitchRow(View root) {
            this.root = root;
            this.switchView = root.findViewById(R.id.switch_view);
        }
    }
}
