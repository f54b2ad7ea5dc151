/*
 * Empty type with no members.
 */
package app.spay;

public interface PayEventHandler {
}
