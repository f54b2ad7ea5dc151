/*
 * Builds a lookup from Kind ordinal positions to case numbers one through eleven, for switch
 * statements over Kind.
 */
package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.Kind;

public abstract class KindSwitchMap {
    public static final int[] $SwitchMap$ru$fp$sdk$corext$global$Kind;

    static {
        // The array is sized to the number of Kind constants. Unset entries stay zero, so a Kind
        // without a mapping falls to a switch's default branch; for example, index 8 maps to case
        // 1 and index 10 maps to case 11.
        int[] map = new int[Kind.values().length];
        // Each assignment has its own try, so a NoSuchFieldError from one entry leaves the other
        // entries in place.
        try {
            map[8] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$fp$sdk$corext$global$Kind = map;
    }
}
