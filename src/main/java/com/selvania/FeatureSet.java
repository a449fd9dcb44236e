package com.selvania;

/**
 * An interface that declares no methods and serves only as a type.
 */
public interface FeatureSet {
}
