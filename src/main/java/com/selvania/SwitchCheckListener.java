/*
 * Reverts every checked change of the switch as soon as it happens.
 */
package com.selvania;

import android.widget.CompoundButton;

/**
 * The service switch only shows the service's state: a toggle by the user is undone here, and
 * the tap acts through the switch's click listener.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Detaching around setChecked stops the revert from calling this method again, which would
        // flip the switch back and forth without end.
        button.setOnCheckedChangeListener(null);
        button.setChecked(!isChecked);
        button.setOnCheckedChangeListener(this);
    }
}
