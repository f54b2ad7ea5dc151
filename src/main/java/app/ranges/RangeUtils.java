package app.ranges;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Integer ranges with an exclusive end: range(0, 3) holds 0, 1 and 2.
 */
public final class RangeUtils {

    private RangeUtils() {
    }

    public static IntRange range(int from, int until) {
        return RangesKt.until(from, until);
    }
}
