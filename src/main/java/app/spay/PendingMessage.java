/*
 * Mutable holder for one text string; ServiceFactory2 kind 10 creates it with text still null.
 */
package app.spay;

public final class PendingMessage {
    public String text;
}
