/*
 * Looks up a view model lazily in a map-backed store. getValue fetches the store from
 * storeProducer and keys it by the model class's full name. It asks the factory from
 * factoryProducer to build a model only when that key is absent, then stores it so later calls
 * return the same instance.
 */
package com.selvania;

import android.widget.TextView;

import java.util.Map;
import java.util.function.Supplier;

/**
 * The view model of one class in an activity's store, created by the factory on first use. The
 * no-argument form holds the privacy dialog's views instead.
 */
public final class ViewModelDelegate {
    public final Supplier<?> storeProducer;
    public final Supplier<?> factoryProducer;
    public final Class<?> modelClass;
    public TextView secondaryButton;
    public TextView messageText;
    public TextView primaryButton;
    public TextView titleText;

    public ViewModelDelegate(Supplier<?> storeProducer, Supplier<?> factoryProducer, Class<?> modelClass) {
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.modelClass = modelClass;
    }

    public ViewModelDelegate() {
        this(null, null, null);
    }

    @SuppressWarnings("unchecked")
    public final synchronized Object getValue() {
        Map<String, Object> store = (Map<String, Object>) this.storeProducer.get();
        // Keyed by the full class name, so one store holds at most one model per class.
        Object model = store.get(this.modelClass.getName());
        if (model == null) {
            model = ((ViewModelFactory) this.factoryProducer.get()).create(this.modelClass);
            store.put(this.modelClass.getName(), model);
        }
        return model;
    }
}
