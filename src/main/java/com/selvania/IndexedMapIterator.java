/*
 * Walks the map's values by position, with no check for changes made to the map outside the
 * iterator.
 */
package com.selvania;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the values of a map (kind 1); remove() removes from the map. */
public final class IndexedMapIterator implements Iterator {
    public final IndexedMap map;
    public final int kind;
    private int index;
    private boolean canRemove;

    public IndexedMapIterator(IndexedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return map.valueAt(index++);
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        // Stepping index back makes the value that slides into the freed slot the next one
        // returned: with A, B, C, removing A after next() leaves index 0, so next() gives B.
        map.removeAt(--index);
        canRemove = false;
    }
}
