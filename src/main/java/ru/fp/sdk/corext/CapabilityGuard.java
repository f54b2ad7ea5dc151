/*
 * Decides whether a call capability may be turned on, given the set of capabilities already
 * enabled, and reports each refusal through Logger3. canEnable is the entry point: it first
 * refuses a capability that is already in the set, then picks a conflict set of two other
 * capabilities and hands it to isCompatible, which reports and returns false on the first enabled
 * member it finds there. Every message text, the report label in reportConflict included, is
 * rebuilt from a byte table at call time by the same stride loop and decoded as UTF-8.
 * checkNotBlank reports through the same path, while messageFor only builds and returns a text for
 * a CapabilityGroup. The class holds no mutable state; the connection given to the constructor is
 * only stored.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import codec.ByteCollector;

import ru.fp.sdk.corext.global.CallCapability;
import ru.fp.sdk.corext.global.CapabilityGroup;

public final class CapabilityGuard {
    /**
     * Connection this guard was created for; public and final, so it is fixed once the constructor
     * returns.
     */
    public final ConnectionState owner;

    /**
     * Keeps the given connection as owner, with no null check.
     */
    public CapabilityGuard(ConnectionState connection) {
        this.owner = connection;
    }

    // Each message is rebuilt from its byte table by taking one byte and then skipping ahead by the listed strides.
    public static String messageFor(CapabilityGroup group) {
        // The branch is picked by the number EnumSwitchMaps stores at the group's ordinal, not by
        // the ordinal itself; any group mapped to something other than 1, 2 or 3 falls to the
        // default branch.
        switch (EnumSwitchMaps.$SwitchMap$ru$fp$sdk$corext$global$CapabilityGroup[group.ordinal()]) {
            case 1:
                {
                    byte[] bytes = {115, -11, -2, 33, 44, 100, 115, 100, 107, -26, -43, 8, 5, 32, 9, 32, -27, 77, 105,
                            -11, 79, -109, 115, -64, -117, 32, -41, -47, 115, 10, 16, -48, 6, 116, 26, 8, 111, -68, -125,
                            66, 112, -55, -56, -79, 112, -69, -106, -86, 2, 105, -62, 5, 101, -37, 110, 75, 4, -71, 103,
                            26, -22, -32};
                    // Fifteen strides are listed; each loop pass uses at most one, in order.
                    List<Integer> steps = CollectionsKt.listOf(new Integer[]{4, 2, 4, 4, 3, 2, 2, 4, 2, 3, 3, 4, 4, 3, 3});
                    ArrayList<Byte> collected = new ArrayList<>();
                    int pos = 0;
                    int step = 0;
                    // The bound 62 is this table's length, so bytes[pos] stays in range while the
                    // loop runs; once all strides are used, only the value returned by
                    // ByteCollector.collect moves pos forward.
                    while (pos < 62) {
                        pos = ByteCollector.collect(bytes[pos], collected, pos, 1);
                        // This guard keeps steps.get from running past the end of the stride list.
                        if (step < steps.size()) {
                            pos += steps.get(step);
                            step++;
                        }
                    }
                    // The gathered boxed bytes become a primitive array and are decoded as UTF-8;
                    // a fresh String is built on every call and nothing is cached.
                    return new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8);
                }
            case 2:
                {
                    byte[] bytes = {115, 84, -21, -5, 100, 15, 110, -61, -55, 107, 43, -99, 21, -83, 32, -31, -32, 3, -29,
                            105, -61, 104, 115, 114, -123, 32, 55, 57, 97, -100, 124, -57, 108, 30, -114, 40, 26, 114,
                            -18, -15, 101, 106, -120, -16, -52, 97, 10, -99, 101, 24, 100, -10, 76, -16, 121, 94, 102,
                            62, -63, 32, 33, 27, 114, 3, 42, 105, 120, 117, -68, -53, 101, 110, -51, -53};
                    // Case 2 has its own table, stride list and bound, but walks them exactly as
                    // case 1 does.
                    List<Integer> steps = CollectionsKt.listOf(new Integer[]{3, 4, 4, 4, 2, 2, 2, 3, 4, 2, 4, 4, 3, 4, 2, 4, 3, 2});
                    ArrayList<Byte> collected = new ArrayList<>();
                    int pos = 0;
                    int step = 0;
                    while (pos < 74) {
                        pos = ByteCollector.collect(bytes[pos], collected, pos, 1);
                        if (step < steps.size()) {
                            pos += steps.get(step);
                            step++;
                        }
                    }
                    return new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8);
                }
            case 3:
                {
                    byte[] bytes = {115, -78, 112, 35, 61, 100, 110, -122, 107, -111, 63, -90, 32, 12, 37, 22, 105, -85,
                            -7, -16, 115, 115, -68, -73, 32, 120, -76, 110, -34, -105, 41, 35, 111, -58, 104, 87, 116,
                            -77, -15, -14, 32, -74, -93, 97, 59, 52, 99, 23, -105, 116, 79, 80, 105, 87, -64, 118, 20,
                            109, 101, -105, 89};
                    List<Integer> steps = CollectionsKt.listOf(new Integer[]{4, 2, 3, 3, 4, 2, 2, 4, 3, 3, 2, 2, 2, 2, 2, 2, 2});
                    ArrayList<Byte> collected = new ArrayList<>();
                    int pos = 0;
                    int step = 0;
                    // Same walk as the other cases, stopping once pos reaches 61.
                    while (pos < 61) {
                        pos = ByteCollector.collect(bytes[pos], collected, pos, 1);
                        if (step < steps.size()) {
                            pos += steps.get(step);
                            step++;
                        }
                    }
                    return new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8);
                }
            default:
                // Any other group reaches this call, after which the method returns null, so
                // callers must be ready for a null text.
                com.mbridge.msdk.thrid.okhttp.e0_2.p();
                return null;
        }
    }

    /**
     * Builds a fixed label from its byte table and logs it through Logger3.log together with the
     * caller's text, passing false as the third argument; every refusal made by this class goes
     * through here.
     */
    public static void reportConflict(String solution) {
        MutableStateFlow sink = Logger3.sink;
        byte[] bytes = {86, 4, -5, 98, 97, -35, -6, 63, 108, 90, -116, 59, 92, 105, 82, 84, 100, 46, 80, 97, -82, 119, 113,
                11, 116, -73, 48, 105, 109, 36, -56, 124, 111, 82, 55, 110, -31, 13, -49, 121};
        List<Integer> steps = CollectionsKt.listOf(new Integer[]{3, 3, 4, 2, 2, 4, 2, 4, 2, 4});
        ArrayList<Byte> collected = new ArrayList<>();
        int pos = 0;
        int step = 0;
        // The bound 40 equals the table's length, so the index stays within the array while the
        // loop runs.
        while (pos < 40) {
            pos = ByteCollector.collect(bytes[pos], collected, pos, 1);
            if (step < steps.size()) {
                pos += steps.get(step);
                step++;
            }
        }
        // The decoded label is passed first and the caller's text second, so callers decide only
        // the second argument.
        Logger3.log(new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8), solution, false);
    }

    /**
     * Returns true unless some member of enabled is also in conflicting; on the first hit it
     * reports message and stops, so at most one report is made per call. Example: enabled =
     * {BackgroundCallCapability} with conflicting = {CallBroadcastCapability,
     * BackgroundCallCapability} gives one report and false, while an empty enabled set gives true
     * with no report.
     */
    public static final boolean isCompatible(Set<? extends CallCapability> enabled, CapabilityGuard guard, Set<? extends CallCapability> conflicting, String message) {
        // The emptiness test only skips creating the iterator; an empty set would give true either
        // way.
        if (!enabled.isEmpty()) {
            Iterator<? extends CallCapability> it = enabled.iterator();
            while (it.hasNext()) {
                if (conflicting.contains(it.next())) {
                    reportConflict(message);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false and logs a report when str is blank, and returns true otherwise.
     * The report text is built on every call, even when it goes unused.
     */
    public static boolean checkNotBlank(String str) {
        byte[] bytes = {107, 80, 79, -78, 91, 101, -94, 115, 106, 121, -50, -73, 32, -15, 114, 100, 2, 105, 121, -113, 115,
                97, 84, 48, -20, 32, 81, 101, 6, 5, 98, -125, 10, 108, -45, -10, 127, 102, 97, 110, -74, 113, 110, 20,
                -7, 107, 41, 72, -22, -13};
        List<Integer> steps = CollectionsKt.listOf(new Integer[]{4, 3, 2, 4, 2, 4, 4, 2, 4, 3, 2, 4});
        ArrayList<Byte> collected = new ArrayList<>();
        int pos = 0;
        int step = 0;
        // The bound 50 is this table's length, so the index stays inside the array.
        while (pos < 50) {
            pos = ByteCollector.collect(bytes[pos], collected, pos, 1);
            if (step < steps.size()) {
                pos += steps.get(step);
                step++;
            }
        }
        String message = new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8);
        // The outcome is the inverse of StringsKt.isBlank, so this method is true only when str is
        // not blank.
        if (StringsKt.isBlank(str)) {
            reportConflict(message);
            return false;
        }
        return true;
    }

    /**
     * Returns whether capability may be enabled alongside the set enabled. A capability already in
     * the set is refused first, with a message made of a prefix, the capability's string form and
     * a suffix. Otherwise the mapped case chooses which two capabilities conflict with it and
     * isCompatible decides; a capability mapped to no case is allowed.
     */
    public final boolean canEnable(CallCapability capability, Set<? extends CallCapability> enabled) {
        // This test runs before any conflict check, so a repeated request is reported as already
        // enabled, never as a conflict.
        if (enabled.contains(capability)) {
            byte[] prefixBytes = {99, -96, 31, -9, -124, 97, 53, 85, 112, -59, 51, 83, 62, 97, -5, -79, -12, 98, 15, -29,
                    -20, -68, 105, -49, 99, 97, 108, -127, 97, 105, -35, 45, 116, 43, 91, 25, -65, 121, -71, 98};
            List<Integer> prefixSteps = CollectionsKt.listOf(new Integer[]{4, 2, 4, 3, 4, 3, 2, 2, 4, 2});
            ArrayList<Byte> prefixCollected = new ArrayList<>();
            int pos = 0;
            int step = 0;
            // The prefix and suffix are rebuilt by two separate loops with their own cursors, so
            // neither one's position or stride count affects the other.
            while (pos < 40) {
                pos = ByteCollector.collect(prefixBytes[pos], prefixCollected, pos, 1);
                if (step < prefixSteps.size()) {
                    pos += prefixSteps.get(step);
                    step++;
                }
            }
            String prefix = new String(CollectionsKt.toByteArray(prefixCollected), Charsets.UTF_8);
            byte[] suffixBytes = {32, 41, 60, -91, 98, 105, 30, -43, 29, -55, 115, 26, -1, -105, 32, -39, -105, -4, 97, 118,
                    76, 108, -23, 101, 114, -81, 7, -63, -79, 101, -88, 79, -120, 97, -85, 74, 100, 68, -128, 6, -49, 121,
                    -83, -38, 83, 32, -128, 112, -57, 101, -57, -85, 110, 80, -64, 97, 15, 114, 105, 98, -40, 30, 94,
                    108, 84, 102, 101, -45, -51, 100, -47, 101};
            List<Integer> suffixSteps = CollectionsKt.listOf(new Integer[]{4, 4, 3, 3, 2, 2, 4, 3, 2, 4, 3, 3, 2, 2, 3, 3, 2, 2, 2});
            ArrayList<Byte> suffixCollected = new ArrayList<>();
            int suffixPos = 0;
            int suffixStep = 0;
            while (suffixPos < 72) {
                suffixPos = ByteCollector.collect(suffixBytes[suffixPos], suffixCollected, suffixPos, 1);
                if (suffixStep < suffixSteps.size()) {
                    suffixPos += suffixSteps.get(suffixStep);
                    suffixStep++;
                }
            }
            String suffix = new String(CollectionsKt.toByteArray(suffixCollected), Charsets.UTF_8);
            // The capability is joined by string concatenation, so the report shows its toString
            // form between the two decoded parts.
            reportConflict(prefix + capability + suffix);
            return false;
        }
        // As in messageFor, the case is the number EnumSwitchMaps holds at the capability's
        // ordinal.
        int branch = EnumSwitchMaps.$SwitchMap$ru$fp$sdk$corext$global$CallCapability[capability.ordinal()];
        // The three capabilities are read once here and combined below into the conflict sets of
        // the three cases.
        CallCapability backgroundCall = CallCapability.BackgroundCallCapability;
        CallCapability callBroadcast = CallCapability.CallBroadcastCapability;
        CallCapability callScreening = CallCapability.CallScreeningCapability;
        switch (branch) {
            case 1:
                {
                    // Case 1 treats call broadcast and background call as conflicts, leaving call
                    // screening out of the set.
                    Set<CallCapability> conflicting = SetsKt.setOf(new CallCapability[]{callBroadcast, backgroundCall});
                    byte[] bytes = {67, -58, -3, -26, 97, 62, 51, 95, 108, 81, 127, 95, -91, 108, 31, 43, 66, -7, -97, 114,
                            16, 30, 97, 111, -90, -56, -11, 97, -27, 72, 100, 105, -62, -1, 0, 99, 12, 85, 74, 97, -38,
                            -56, -37, -94, 115, -58, -27, 116, 91, 54, -20, 67, 123, 41, -62, 97, 89, 14, 112, -63, -58,
                            25, -30, 97, 11, 46, 98, -47, -86, -121, 105, 4, -42, 108, -126, 19, 105, -71, 106, -65,
                            116, 114, 56, 121, -116, 53, 32, -83, -98, 111, 49, -112, 114, 110, 120, -74, 7, 32, -42,
                            43, 85, 99, 66, 83, 118, 97, 75, 15, -29, 99, 56, 121, -108, 107, 16, -128, 103, -59, -104,
                            20, 114, 116, 44, 111, -108, 111, -89, 117, 104, -17, -123, 69, 110, -111, -22, 100, -113,
                            -72, -37, 67, 66, 34, 97, -22, 15, -65, -36, 108, 114, -106, 108, -12, -106, 0, 67, 8, 91,
                            -88, -67, 97, -8, -21, 114, 112, 97, 98, 105, 108, 105, 116, 121, 32, 105, 115, 32, 97, 108,
                            114, 101, 97, 100, 121, 32, 101, 110, 97, 98, 108, 101, 100, 46, 32, 89, 111, 117, 32, 99,
                            97, 110, 110, 111, 116, 32, 101, 110, 97, 98, 108, 101, 32, 67, 97, 108, 108, 83, 99, 114,
                            101, 101, 110, 105, 110, 103, 67, 97, 112, 97, 98, 105, 108, 105, 116, 121};
                    List<Integer> steps = CollectionsKt.listOf(new Integer[]{3, 3, 4, 2, 2, 3, 3, 2, 4, 3, 4, 2, 3, 3, 2,
                            4, 2, 3, 2, 2, 3, 2, 2, 2, 2, 4, 4, 2, 3, 3, 2, 3, 2, 3, 4, 2, 3, 2, 4, 2, 3, 4, 3});
                    ArrayList<Byte> collected = new ArrayList<>();
                    int pos = 0;
                    int step = 0;
                    // The message is decoded in full before isCompatible runs, even when no
                    // conflict is found and the text goes unused.
                    while (pos < 233) {
                        pos = ByteCollector.collect(bytes[pos], collected, pos, 1);
                        if (step < steps.size()) {
                            pos += steps.get(step);
                            step++;
                        }
                    }
                    // A conflict found here is reported with this case's decoded text and yields
                    // false; with no overlap the capability is allowed.
                    return isCompatible(enabled, this, conflicting, new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8));
                }
            case 2:
                {
                    // Case 2 treats call screening and background call as conflicts, leaving call
                    // broadcast out.
                    Set<CallCapability> conflicting = SetsKt.setOf(new CallCapability[]{callScreening, backgroundCall});
                    byte[] bytes = {67, -89, 49, 97, 52, -100, -96, 108, 62, 62, 108, -116, 49, 5, 83, 48, -11,
                            99, 24, 1, 114, -103, 19, 95, 101, -96, -76, -7, 101, 32, 47, 118, 110, -108,
                            -99, 10, 105, 11, -6, -20, -122, 110, 58, 11, 103, 72, 102, -128, 57, 67, 71,
                            106, 97, 40, 109, 112, 39, 7, 8, -29, 97, 96, 122, 96, 32, 98, 12, 73, -114,
                            105, -47, 28, 64, 108, -16, 58, -127, 105, -100, -44, 116, 9, 115, 117, 121, 59,
                            68, -115, 32, -18, 127, 8, 51, 111, -87, -41, 70, -6, 114, 1, -87, 58, 32, -36,
                            -95, 66, -21, 109, 96, 78, 97, -103, -92, 6, 99, -18, -68, 127, 107, -94, 106,
                            -62, 40, 103, -124, 92, 106, 71, 114, 82, 95, 111, 117, 110, 100, 67, 97, 108,
                            108, 67, 97, 112, 97, 98, 105, 108, 105, 116, 121, 32, 105, 115, 32, 97, 108,
                            114, 101, 97, 100, 121, 32, 101, 110, 97, 98, 108, 101, 100, 46, 32, 89, 111,
                            117, 32, 99, 97, 110, 110, 111, 116, 32, 101, 110, 97, 98, 108, 101, 32, 67, 97,
                            108, 108, 66, 114, 111, 97, 100, 99, 97, 115, 116, 67, 97, 112, 97, 98, 105,
                            108, 105, 116, 121};
                    List<Integer> steps = CollectionsKt.listOf(new Integer[]{2, 3, 2, 3, 2, 2, 3, 3, 3, 3, 4, 2, 4, 2, 2,
                            4, 4, 3, 3, 3, 2, 3, 3, 4, 4, 3, 2, 4, 3, 3, 4, 4, 2});
                    ArrayList<Byte> collected = new ArrayList<>();
                    int pos = 0;
                    int step = 0;
                    while (pos < 211) {
                        pos = ByteCollector.collect(bytes[pos], collected, pos, 1);
                        if (step < steps.size()) {
                            pos += steps.get(step);
                            step++;
                        }
                    }
                    return isCompatible(enabled, this, conflicting, new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8));
                }
            case 3:
                {
                    // Case 3 treats call broadcast and call screening as conflicts, so each of the
                    // three cases holds exactly two of the three capabilities read above and
                    // leaves out a different one.
                    Set<CallCapability> conflicting = SetsKt.setOf(new CallCapability[]{callBroadcast, callScreening});
                    byte[] bytes = {67, -25, 119, 97, -82, 84, 39, 108, -115, 20, -74, 108, -76, 3, -73, -115,
                            66, -102, -5, 18, 86, 114, -22, 98, 111, -91, -90, -1, 93, 97, -5, -38, -38, 77,
                            100, -33, 115, 54, -82, 99, -105, 45, 97, 110, 73, -49, -60, 115, -101, -80,
                            116, -1, 95, 20, -65, 67, 89, -9, 107, 97, 76, -63, 113, -105, 112, 109, 114,
                            -6, -44, 97, -104, 51, 106, 98, 56, -122, -2, 105, -125, -77, 108, 89, 18, -85,
                            105, -23, 84, -108, -23, 116, 101, -113, 22, 41, 121, -122, -36, 43, 32, -116,
                            16, 111, 123, -78, 8, 114, -86, -10, -111, 26, 32, -28, 52, 2, -94, 67, 95, 5,
                            97, 90, -102, 108, 19, 46, -125, -79, 108, 104, -21, -16, 83, -80, 93, 99, -80,
                            83, 71, 5, 114, 56, -39, -58, 101, 66, -81, -49, 94, 101, 126, 39, -89, -26,
                            110, -94, -122, -96, 105, 110, 103, 67, 97, 112, 97, 98, 105, 108, 105, 116,
                            121, 32, 105, 115, 32, 97, 108, 114, 101, 97, 100, 121, 32, 101, 110, 97, 98,
                            108, 101, 100, 46, 32, 89, 111, 117, 32, 99, 97, 110, 110, 111, 116, 32, 101,
                            110, 97, 98, 108, 101, 32, 66, 97, 99, 107, 103, 114, 111, 117, 110, 100, 67,
                            97, 108, 108, 67, 97, 112, 97, 98, 105, 108, 105, 116, 121};
                    List<Integer> steps = CollectionsKt.listOf(new Integer[]{2, 3, 3, 4, 4, 2, 4, 4, 4, 2, 4, 2, 4, 3, 4,
                            4, 3, 3, 2, 3, 4, 4, 3, 2, 3, 4, 4, 2, 2, 4, 3, 2, 4, 3, 4, 4, 3});
                    ArrayList<Byte> collected = new ArrayList<>();
                    int pos = 0;
                    int step = 0;
                    // Same walk as the other cases, stopping once pos reaches 232.
                    while (pos < 232) {
                        pos = ByteCollector.collect(bytes[pos], collected, pos, 1);
                        if (step < steps.size()) {
                            pos += steps.get(step);
                            step++;
                        }
                    }
                    return isCompatible(enabled, this, conflicting, new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8));
                }
            default:
                // Capabilities mapped to no case skip the conflict check and are allowed, provided
                // they were not already in the enabled set.
                return true;
        }
    }
}
