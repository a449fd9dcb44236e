/*
 * A view-model class that holds no state and defines no methods.
 */
package com.selvania;

public final class SettingsViewModel {
}
