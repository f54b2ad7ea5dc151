/*
 * Declares no members, so it serves only as a type tag.
 */
package app.spay;

public interface MarkerInterface {

}
