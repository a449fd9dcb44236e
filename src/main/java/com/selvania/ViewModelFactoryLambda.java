/*
 * Reads the activity's viewModelStore field on every get(), so a ViewModelDelegate using this as
 * storeProducer always sees the activity's current store.
 */
package com.selvania;

import com.selvania.helper.MainActivity;

import java.util.function.Supplier;

/** Gives the view-model store of the activity. */
public final class ViewModelFactoryLambda implements Supplier<Object> {
    public final int kind;
    public final MainActivity activity;

    public ViewModelFactoryLambda(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return this.activity.viewModelStore;
    }
}
