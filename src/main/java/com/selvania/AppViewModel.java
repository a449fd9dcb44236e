/*
 * Holds one LiveDataValue, stateData, for activities to observe.
 */
package com.selvania;

public final class AppViewModel {
    public final LiveDataValue stateData = new LiveDataValue();
}
