/*
 * Represents a 2D offset packed into one long, with x stored as float bits in the high 32 bits and
 * y in the low 32 bits. The static arithmetic unpacks both halves, works on the floats and repacks
 * the result. The Offset object only wraps the long for equals, hashCode and toString, which
 * compare and hash the raw bits rather than the floats.
 */
package ui.geometry;

public final class Offset {
    public final long packedValue;

    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    /**
     * Returns the Euclidean length of (x, y); for example, x 3 and y 4 give 5.
     */
    public static final float getDistance(long packed) {
        float x = getX(packed);
        float y = getY(packed);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /**
     * Clears both sign bits, then tests both 32-bit halves at once with one bitwise arithmetic
     * check against fixed constants. The result therefore depends only on the exponent and
     * mantissa bits of x and y.
     */
    public static final boolean isFinite(long packed) {
        long magnitude = packed & 0x7fffffff7fffffffL;
        return (~magnitude & magnitude - 9187343246269874177L & 0x8000000080000000L) == -9223372034707292160L;
    }

    public static final long minus(long first, long second) {
        float x = getX(first) - getX(second);
        float y = getY(first) - getY(second);
        // Masking y's bits to the low half stops the sign extension of a negative y's int bits
        // from overwriting x in the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static final long plus(long first, long second) {
        // The operands are added second-first. Float addition is commutative, so this order gives
        // the same value as first plus second.
        float x = getX(second) + getX(first);
        float y = getY(second) + getY(first);
        long highBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 4294967295L | highBits << 32;
    }

    /**
     * Scales both components by the same factor; for example, (2, -1) times 3 gives (6, -3).
     */
    public static final long times(long packed, float factor) {
        float x = getX(packed) * factor;
        float y = getY(packed) * factor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static String describeOffset(long packed) {
        // The a_2.C check decides between printing both components and the fixed text
        // Offset.Unspecified.
        if (ru.evtatia.sdk.kassa.payments.api.a_2.C(packed)) {
            return "Offset(" + org.slf4j.helpers.c_2.i0(getX(packed)) + ", " + org.slf4j.helpers.c_2.i0(getY(packed)) + ")";
        }
        return "Offset.Unspecified";
    }

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    // bit 1 of mask keeps x (else 0), bit 2 keeps y (else the given y)
    public static long packOffset(long packed, int mask, float y) {
        // Example: mask 1 with y 5 keeps the packed x and sets y to 5, mask 0 gives (0, y), and
        // mask 3 keeps both halves and ignores y.
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0f;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 4294967295L)) : y;
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 4294967295L;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares raw bits, so offsets with 0.0 and -0.0 differ, while two NaN offsets
        // with identical bits are equal.
        return (other instanceof Offset) && this.packedValue == ((Offset) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describeOffset(this.packedValue);
    }
}
