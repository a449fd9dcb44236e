/*
 * Routes a row tap to onMenuItemClick with this holder, so the activity reads itemId; the view's
 * context must be a BaseActivity or the cast fails.
 */
package com.selvania;

import android.view.View;

/** A row of the drawer's menu: a tap on it goes to the activity's onMenuItemClick. */
public final class MenuItemHolder implements View.OnClickListener {
    public final int itemId;

    public MenuItemHolder(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        ((BaseActivity) view.getContext()).onMenuItemClick(this);
    }
}
