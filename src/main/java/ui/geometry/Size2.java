/*
 * Treats a long as a packed size, with one float in the high 32 bits and one in the low 32 bits,
 * and reserves one fixed bit pattern that the accessors check first. getHeight reads the high half
 * and getWidth reads the low half. For the reserved pattern, each accessor and isEmpty call
 * PipelineFunctions.throwIllegalState with "Size is unspecified", while describeSize prints
 * Size.Unspecified instead.
 */
package ui.geometry;

import fingerprint.collect.PipelineFunctions;

public final class Size2 {
    public final long packedValue;

    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    public static final float getHeight(long packed) {
        if (packed != 9205357640488583168L) {
            return Float.intBitsToFloat((int) (packed >> 32));
        }
        PipelineFunctions.throwIllegalState("Size is unspecified");
        // This return is used only if throwIllegalState returns normally, in which case the caller
        // gets 0.0f.
        return 0.0f;
    }

    public static final float getWidth(long packed) {
        if (packed != 9205357640488583168L) {
            return Float.intBitsToFloat((int) (packed & 4294967295L));
        }
        PipelineFunctions.throwIllegalState("Size is unspecified");
        return 0.0f;
    }

    public static final boolean isEmpty(long packed) {
        if (packed != 9205357640488583168L) {
            // negative components are cleared before testing for zero
            long clamped = packed & ~(((0x8000000080000000L & packed) >>> 31) * -1);
            // Returns true when the AND of the two cleared halves has no bits set. That includes
            // every case where either cleared half is zero.
            return (clamped & 0xffffffffL & clamped >>> 32) == 0L;
        }
        PipelineFunctions.throwIllegalState("Size is unspecified");
        return false;
    }

    public static String describeSize(long packed) {
        if (packed != 9205357640488583168L) {
            // The first value printed comes from getHeight's high half and the second from
            // getWidth's low half.
            return "Size(" + org.slf4j.helpers.c_2.i0(getHeight(packed)) + ", " + org.slf4j.helpers.c_2.i0(getWidth(packed)) + ")";
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Size2) {
            // Equality and hashing use the raw long, so the reserved pattern equals only itself.
            return this.packedValue == ((Size2) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describeSize(this.packedValue);
    }

    public static final float getMinDimension(long packed) {
        if (packed != 9205357640488583168L) {
            // The 2147483647L mask clears each half's sign bit before the bits are read, so the
            // minimum is taken over absolute values; for example, halves 3 and -2 give 2.
            return Math.min(Float.intBitsToFloat((int) ((packed >> 32) & 2147483647L)), Float.intBitsToFloat((int) (packed & 2147483647L)));
        }
        PipelineFunctions.throwIllegalState("Size is unspecified");
        return 0.0f;
    }

    public Size2(long packedValue) {
        this.packedValue = packedValue;
    }
}
