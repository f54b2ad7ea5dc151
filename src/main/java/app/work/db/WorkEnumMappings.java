/*
 * Builds four lookup tables, one for each WorkManager enum, when the class is first initialised.
 * Each table is sized by its enum's value count and indexed by ordinal. The stored value is a
 * 1-based branch number: for the state enum, ordinal 0 maps to 1 and ordinal 5 maps to 6.
 */
package app.work.db;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

// Ordinal-to-branch tables for switches over the WorkManager enums.
public abstract class WorkEnumMappings {
    /**
     * WorkInfo.State table. Any slot the initializer does not write keeps the array default, 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * BackoffPolicy table: ordinals 0 and 1 map to 1 and 2.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * NetworkType table: ordinals 0 to 4 map to 1 to 5.
     */
    public static final int[] $EnumSwitchMapping$2;
    /**
     * OutOfQuotaPolicy table: ordinals 0 and 1 map to 1 and 2.
     */
    public static final int[] $EnumSwitchMapping$3;

    static {
        int[] stateMapping = new int[WorkInfo.State.values().length];
        try {
            stateMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = stateMapping;
        int[] backoffMapping = new int[BackoffPolicy.values().length];
        try {
            backoffMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backoffMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = backoffMapping;
        int[] networkMapping = new int[NetworkType.values().length];
        try {
            networkMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            networkMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            networkMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = networkMapping;
        int[] quotaMapping = new int[OutOfQuotaPolicy.values().length];
        try {
            quotaMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            quotaMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = quotaMapping;
    }
}
