/*
 * The active flag is the gate ObserverWrapper.dispatch checks: onStart sets it and replays every
 * bound wrapper, so values set while stopped arrive once on return, and onStop clears it.
 */
package com.selvania;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the app's screens. onCreate hands the view set-up to initView(). It is also the
 * lifecycle owner of the LiveDataValue observers bound to it: they get values only while it is
 * started, and are dropped on destroy.
 */
public abstract class BaseActivity extends Activity {
    public final ArrayList<ObserverWrapper> observers = new ArrayList<>();
    /** The view models of this activity, by class name. */
    public final HashMap<String, Object> viewModelStore = new HashMap<>();
    public boolean active;

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window exists when the subclass sets its content.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.active = true;
        // Iterates a copy so an observer added or removed while a value is handed on does not
        // break the loop.
        for (ObserverWrapper observer : new ArrayList<>(this.observers)) {
            observer.dispatch();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.active = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unhooks each wrapper from its LiveDataValue so later values never reach a destroyed
        // activity, then empties the owner's own list.
        for (ObserverWrapper observer : this.observers) {
            observer.value.remove(observer);
        }
        this.observers.clear();
    }

    public boolean onMenuItemClick(MenuItemHolder item) {
        return false;
    }

    public final FragmentManagerHolder getFragmentManagerHolder() {
        return new FragmentManagerHolder(getFragmentManager());
    }
}
