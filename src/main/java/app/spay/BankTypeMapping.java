/*
 * Builds a lookup from a BankType ordinal to a 1-based case number for switch statements over that
 * enum, so ordinals 0 to 4 map to 1 to 5.
 */
package app.spay;

public abstract class BankTypeMapping {
    public static final int[] $SwitchMap$npi$spay$BankType;

    static {
        // Sized to the enum's constant count, so any slot past index 4 stays 0 and matches no
        // case.
        int[] map = new int[BankType.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$npi$spay$BankType = map;
    }
}
