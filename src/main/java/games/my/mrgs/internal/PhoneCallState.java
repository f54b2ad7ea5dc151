package games.my.mrgs.internal;

/**
 * Placeholder for the SDK's hidden-string decoder under the name its storage code calls: the
 * hidden strings (the keys of the saved send buffer and user archive) stay hidden, so every value
 * decodes to "" and those files are neither written nor read with a key.
 */
public final class PhoneCallState {
    public static final int[] encodedData2 = new int[0];
    public static final int[] encodedData3 = new int[0];

    public static String decodeChars(int[] encoded) {
        return "";
    }

    public static String decode(int[] encoded) {
        return "";
    }
}
