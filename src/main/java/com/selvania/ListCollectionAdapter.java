/*
 * Presents the values of an IndexedMap as a live Collection. Lookups, iteration, size, clearing
 * and removals all act directly on the map, while add and addAll always throw
 * UnsupportedOperationException.
 */
package com.selvania;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ListCollectionAdapter implements Collection {
    public final IndexedMap source;

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.source.clear();
    }

    @Override
    public final boolean contains(Object object) {
        // Matches by value through indexOfValue, where a negative index means the value is absent.
        return this.source.indexOfValue(object) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // An empty argument returns true.
        for (Object object : elements) {
            if (!contains(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedMapIterator(this.source, 1);
    }

    @Override
    public final boolean remove(Object object) {
        IndexedMapBase map = this.source;
        int index = map.indexOfValue(object);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        IndexedMapBase map = this.source;
        int size2 = map.count;
        boolean changed = false;
        // On a match, the index and bound both step back by one so the entry now at i is checked
        // next. For example, with values [a, b, c] and b removed, i returns to 1 to test c there,
        // and size2 drops to 2.
        for (int i = 0; i < size2; i++) {
            if (elements.contains(map.valueAt(i))) {
                map.removeAt(i);
                i--;
                size2--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        IndexedMapBase map = this.source;
        int size2 = map.count;
        boolean changed = false;
        // This uses the same step-back loop as removeAll but drops entries the argument lacks, so
        // an empty argument removes every entry.
        for (int i = 0; i < size2; i++) {
            if (!elements.contains(map.valueAt(i))) {
                map.removeAt(i);
                i--;
                size2--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.source.count;
    }

    @Override
    public final Object[] toArray() {
        IndexedMapBase map = this.source;
        int size = map.count;
        Object[] objArray = new Object[size];
        for (int i = 0; i < size; i++) {
            objArray[i] = map.valueAt(i);
        }
        return objArray;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        IndexedMapBase map = this.source;
        int size = map.count;
        // A too-small array is replaced by a new one of the same component type. A larger one gets
        // null just after the last value, so three values in a length-5 array leave index 3 null
        // and index 4 untouched.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = map.valueAt(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public ListCollectionAdapter(IndexedMap source) {
        super();
        this.source = source;
    }
}
