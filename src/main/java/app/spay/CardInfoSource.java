/*
 * Supplies two text values for a card display.
 */
package app.spay;

public interface CardInfoSource {
    String getFirstText();
    String getSecondText();
}
