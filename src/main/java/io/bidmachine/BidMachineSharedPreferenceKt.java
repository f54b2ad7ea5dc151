/*
 * Keeps the BMIFV id and its session counters in shared preferences. obtainBMIFV reads the id and
 * creates and saves a random UUID when none is stored. generateBMIFV always writes a fresh UUID to
 * the default preferences and resets the remaining-session count. The counter helpers read and
 * write "bmifv_ttl_sessions_remaining", which reads as 0 when unset. Every write goes through
 * apply, so it is saved asynchronously.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import common.ButtonComposables;

/**
 * The BidMachine id for vendors (BMIFV) in the SDK's preferences: a random id that is renewed when its
 * count of remaining sessions runs out.
 */
public final class BidMachineSharedPreferenceKt {

    private BidMachineSharedPreferenceKt() {
    }

    /**
     * A null storage name selects the preferences from ButtonComposables.getPreferences; any other
     * name opens that private preferences file.
     */
    private static SharedPreferences preferences(Context context, String storage) {
        return storage == null ? ButtonComposables.getPreferences(context)
                : context.getSharedPreferences(storage, Context.MODE_PRIVATE);
    }

    public static String obtainBMIFV(Context context, String storage) {
        SharedPreferences preferences = preferences(context, storage);
        String bmifv = preferences.getString("bmifv", null);
        // An empty stored id counts as missing, so it is replaced just like a null one.
        if (bmifv == null || bmifv.isEmpty()) {
            bmifv = UUID.randomUUID().toString();
            preferences.edit().putString("bmifv", bmifv).apply();
        }
        return bmifv;
    }

    public static String generateBMIFV(Context context, int ttlSessionCount) {
        String bmifv = UUID.randomUUID().toString();
        ButtonComposables.getPreferences(context).edit().putString("bmifv", bmifv).apply();
        setBMIFVTtlSessionCountRemaining(context, ttlSessionCount);
        return bmifv;
    }

    public static int getBMIFVTtlSessionCountRemaining(Context context) {
        return ButtonComposables.getPreferences(context).getInt("bmifv_ttl_sessions_remaining", 0);
    }

    public static void setBMIFVTtlSessionCountRemaining(Context context, int count) {
        ButtonComposables.getPreferences(context).edit().putInt("bmifv_ttl_sessions_remaining", count).apply();
    }

    public static void increaseBMIFVTtlSessionCountRemaining(Context context, int count) {
        // Increase and decrease both read the current value and then write the sum back, so they
        // always go through setBMIFVTtlSessionCountRemaining.
        setBMIFVTtlSessionCountRemaining(context, getBMIFVTtlSessionCountRemaining(context) + count);
    }

    public static void decreaseBMIFVTtlSessionCountRemaining(Context context, int count) {
        // For example, a remaining count of 3 decreased by 1 stores 2; no lower bound is applied,
        // so the value can go below zero.
        setBMIFVTtlSessionCountRemaining(context, getBMIFVTtlSessionCountRemaining(context) - count);
    }

    public static void setLastBMIFVTtlSessionCount(Context context, int count) {
        ButtonComposables.getPreferences(context).edit().putInt("bmifv_last_ttl_sessions", count).apply();
    }
}
