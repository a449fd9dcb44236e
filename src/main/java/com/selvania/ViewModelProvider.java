/*
 * Returns the activity's viewModelStore afresh on each get(), which lets a ViewModelDelegate given
 * this as storeProducer look up and keep models per activity.
 */
package com.selvania;

import com.selvania.helper.MainActivity;

import java.util.function.Supplier;

/** Gives the view-model store of the activity. */
public final class ViewModelProvider implements Supplier<Object> {
    public final MainActivity activity;
    public final int kind;

    public ViewModelProvider(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.activity.viewModelStore;
    }
}
