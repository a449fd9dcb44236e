/*
 * Marker subtype of FeatureSet that adds no members of its own.
 */
package com.selvania;

public interface ExtendedFeatureSet extends FeatureSet {
}
