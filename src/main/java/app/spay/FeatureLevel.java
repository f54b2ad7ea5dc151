/*
 * Five feature levels; each value serves as a FeatureState.
 */
package app.spay;

public enum FeatureLevel implements FeatureState {
    S_BONUSES_V1,
    S_BONUSES_V2,
    S_BONUSES_V2_FIX,
    BOTH,
    ONE_OF
}
