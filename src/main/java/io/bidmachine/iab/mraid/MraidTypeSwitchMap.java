/*
 * Filled once when the class loads, the array is sized to the number of MraidType values and its
 * first three slots get labels 1 to 3.
 */
package io.bidmachine.iab.mraid;

// Maps MraidType ordinals to the case labels used by switch statements.
public abstract class MraidTypeSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$iab$mraid$MraidType = new int[MraidType.values().length];

    static {
        // Any slot past the third keeps the default 0, which matches none of the labels 1 to 3.
        try {
            $SwitchMap$io$bidmachine$iab$mraid$MraidType[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$iab$mraid$MraidType[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$iab$mraid$MraidType[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
