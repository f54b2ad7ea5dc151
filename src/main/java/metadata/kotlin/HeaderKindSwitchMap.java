/*
 * Builds a lookup from header kind ordinals to small branch numbers: ordinal 2 maps to 1, 4 to 2
 * and 5 to 3, and every other slot stays 0.
 */
package metadata.kotlin;

import header.KindCompanion;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader$Kind;

public abstract class HeaderKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps header kind ordinals to the branches of a when expression
    static {
        int[] mapping = new int[KotlinClassHeader$Kind.values().length];
        // Each slot is filled in its own try, so a NoSuchFieldError leaves just that slot at 0
        // while the rest still load.
        try {
            KindCompanion companion = KotlinClassHeader$Kind.c;
            mapping[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            KindCompanion companion = KotlinClassHeader$Kind.c;
            mapping[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            KindCompanion companion = KotlinClassHeader$Kind.c;
            mapping[5] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
