/*
 * The kind chosen at construction fixes which of MainActivity's objects get() builds, and each
 * call builds a new one.
 */
package com.selvania;

import com.selvania.helper.MainActivity;
import com.selvania.helper.R;

import java.util.function.Supplier;

/**
 * Creates a lazy value of MainActivity. kind 0 gives the UpdateViewModel's factory, 1 the
 * MainBinding, 2 the privacy preferences, 3 the drawer and any other the view-model provider.
 */
public final class LazyInitializer implements Supplier<Object> {
    public final MainActivity activity;
    public final int kind;

    public LazyInitializer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ViewModelFactory(this.activity);
            case 1:
                // A null parent leaves the inflated root detached, with its layout params not
                // resolved against any parent.
                return new MainBinding(this.activity.getLayoutInflater().inflate(R.layout.activity_main, null));
            case 2:
                // Mode 0 is Context.MODE_PRIVATE, the same mode AppPreferences uses for app_prefs.
                return this.activity.getSharedPreferences("privacy_prefs", 0);
            case 3:
                return this.activity.getBinding().root;
            default:
                // Every kind outside 0 to 3, negative ones included, falls through to here.
                return new ViewModelProvider(this.activity, 0);
        }
    }
}
