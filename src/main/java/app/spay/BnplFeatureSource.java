/*
 * Marker interface with no members, declared for BNPL feature sources.
 */
package app.spay;

public interface BnplFeatureSource {
}
