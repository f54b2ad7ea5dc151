package io.bidmachine.util;

/**
 * Normalizes the URL strings that deep links carry.
 */
public final class StringNormalizer {

    private StringNormalizer() {
    }

    /** The string without its surrounding white space. */
    public static String normalize(String value) {
        return value.trim();
    }
}
