/*
 * SpayBase screen state that declares no fields of its own.
 */
package app.spay;

public final class EmptyScreenState extends SpayBase {
}
