/*
 * Empty marker type; FeatureLevel implements it and loadOrder accepts it.
 */
package app.spay;

public interface FeatureState {
}
