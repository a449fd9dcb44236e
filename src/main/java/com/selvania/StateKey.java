/*
 * Key whose equality and hash come entirely from its FlagState, which starts as FlagState(false),
 * so no BaseKey state takes part in comparison.
 */
package com.selvania;

public final class StateKey extends BaseKey {
    public final FlagState state;

    @Override
    public final boolean equals(Object object) {
        return object == this || object instanceof StateKey && ((StateKey) object).state.equals(state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    public StateKey() {
        super();
        this.state = new FlagState(false);
    }
}
