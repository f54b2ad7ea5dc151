/*
 * Builds two lookup tables, once at class initialization, that turn an enum constant's ordinal
 * into a fixed small number. Callers index a table with value.ordinal() and branch on the result,
 * so the numbers do not depend on declaration order.
 */
package games.my.mrgs.age.gate.internal;

import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus;

public abstract class AgeRangeSwitchMap {

    /**
     * Indexed by MRGSAgeRangeLegalStatus ordinal: VERIFIED gives 1, and so on up to EMPTY, which
     * gives 6. Indexed by MRGSPlatform ordinal: AMAZON 1, ANDROID 2, SAMSUNG 3. A slot left
     * unassigned reads 0.
     */
    public static final int[] ageRangeLegalStatusMapping;
    public static final int[] platformMapping;

    static {
        // Sized from values(), so every ordinal is a valid index. Each assignment has its own try.
        // A constant missing at run time raises NoSuchFieldError, which is swallowed, so only that
        // slot stays 0.
        platformMapping = new int[MRGSPlatform.values().length];
        try {
            platformMapping[MRGSPlatform.AMAZON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            platformMapping[MRGSPlatform.ANDROID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            platformMapping[MRGSPlatform.SAMSUNG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        ageRangeLegalStatusMapping = new int[MRGSAgeRangeLegalStatus.values().length];
        try {
            ageRangeLegalStatusMapping[MRGSAgeRangeLegalStatus.VERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ageRangeLegalStatusMapping[MRGSAgeRangeLegalStatus.SUPERVISED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ageRangeLegalStatusMapping[MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ageRangeLegalStatusMapping[MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_DENIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ageRangeLegalStatusMapping[MRGSAgeRangeLegalStatus.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ageRangeLegalStatusMapping[MRGSAgeRangeLegalStatus.EMPTY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
