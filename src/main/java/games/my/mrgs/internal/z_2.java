package games.my.mrgs.internal;

/**
 * Placeholder for the SDK's hidden-string decoder (z_2): the hidden key of the saved service params
 * stays hidden, so it decodes to "".
 */
public final class z_2 {
    public static final int[] c = new int[0];

    public static String j(int[] encoded) {
        return "";
    }
}
