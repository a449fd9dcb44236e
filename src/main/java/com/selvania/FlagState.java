/*
 * Compares by value, so any two FlagState objects with the same flag are equal and hash alike
 * (1231 for true, 1237 for false).
 */
package com.selvania;

public final class FlagState {
    public final boolean value;

    public FlagState(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof FlagState && ((FlagState) object).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
