/*
 * Four support states, declared in this order, so their ordinals run from 0 to 3.
 */
package app.security2;

public enum FeatureSupport {
    FEATURE_PRESENT, READY, NOT_READY, UNAVAILABLE
}
