/*
 * Marker interface with no members for sources of SPay state.
 */
package app.spay;

public interface SpayStateSource {
}
