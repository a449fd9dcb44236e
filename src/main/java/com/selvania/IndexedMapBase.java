/*
 * Stores each pair at the same index of keys and values, with every slot at or past count null;
 * lookups scan linearly with Objects.equals, so null keys and values match too.
 */
package com.selvania;

import java.util.Arrays;
import java.util.Objects;

/** A map kept in two parallel arrays, in insertion order. */
public class IndexedMapBase {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int count;

    /** Replaces the value of key, or appends the pair. */
    public Object put(Object key, Object value) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(keys[i], key)) {
                Object old = values[i];
                values[i] = value;
                return old;
            }
        }
        // Doubles capacity only when full: adding a fifth pair grows both arrays from 4 to 8.
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        keys[count] = key;
        values[count++] = value;
        return null;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /** Removes the pair at index; later pairs move down one slot. */
    public Object removeAt(int index) {
        Object old = values[index];
        // For count 5 and index 1, tail is 3, so slots 2..4 move to 1..3 and slot 4 is cleared; an
        // index at or past count makes tail negative and arraycopy throws.
        int tail = count - index - 1;
        System.arraycopy(keys, index + 1, keys, index, tail);
        System.arraycopy(values, index + 1, values, index, tail);
        count--;
        keys[count] = null;
        values[count] = null;
        return old;
    }

    public void clear() {
        // Only the first count slots need clearing because the rest are already null; the grown
        // capacity is kept.
        Arrays.fill(keys, 0, count, null);
        Arrays.fill(values, 0, count, null);
        count = 0;
    }

    public boolean isEmpty() {
        return count == 0;
    }
}
