/*
 * Member-less interface; NamedSource is a type that implements it.
 */
package games.my.mrgs.internal.api;

public interface Marker {
}
