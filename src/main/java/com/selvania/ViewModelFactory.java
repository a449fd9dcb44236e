/*
 * Builds view models by reflection through their no-argument constructor. Because get() returns
 * the factory itself, an instance can serve as the factoryProducer that ViewModelDelegate casts
 * and calls create on.
 */
package com.selvania;

import com.selvania.helper.MainActivity;

import java.util.function.Supplier;

/** Creates view models with their no-argument constructor. It is its own producer. */
public final class ViewModelFactory implements Supplier<Object> {
    public final MainActivity activity;
    public final int kind;

    public ViewModelFactory(MainActivity activity) {
        this.activity = activity;
        this.kind = 0;
    }

    public ViewModelFactory(int kind) {
        this.activity = null;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this;
    }

    public final Object create(Class<?> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
