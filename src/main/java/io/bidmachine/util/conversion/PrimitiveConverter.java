/*
 * Converts loosely typed values into one wrapper type chosen by type: 0 gives Boolean, 1 Double, 2
 * Float, 3 Integer and any other code Long. T accepts an arbitrary object and converts matching
 * wrappers directly, while strings are passed to X. U parses a string with the matching standard
 * parser and returns null when parsing fails. Boolean parsing does not fail: any text other than
 * "true" gives false.
 */
package io.bidmachine.util.conversion;

import io.bidmachine.media3.common.audio.c_2;

public final class PrimitiveConverter extends c_2 {

    public final int type;

    public PrimitiveConverter(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Object T(Object value) {
        switch (this.type) {
            case 0:
                // A Boolean passes through and a String is parsed, so "TRUE" gives true and "yes"
                // gives false; any other value, null included, gives null.
                return value instanceof Boolean
                        ? (Boolean) value
                        : value instanceof String
                                ? Boolean.valueOf(Boolean.parseBoolean((String) value))
                                : null;
            case 1: {
                Double result;
                // Only Integer and Long are widened directly; other types, such as a Float 2.5f,
                // are turned into text with toString and reparsed, giving 2.5.
                if (value instanceof Integer) {
                    result = (double) ((Number) value).intValue();
                } else if (value instanceof Long) {
                    result = (double) ((Number) value).longValue();
                } else if (value instanceof String) {
                    result = (Double) X(this, (String) value);
                } else {
                    String text = value.toString();
                    result = null;
                    try {
                        // Text that does not parse, such as that of a Boolean, leaves the result
                        // null.
                        result = Double.parseDouble(text);
                    } catch (Throwable th) {
                    }
                }
                return result;
            }
            case 2: {
                Float result;
                // Same order as the Double case: a Long 3 gives 3.0f, while a Double 0.1 goes
                // through its text "0.1".
                if (value instanceof Integer) {
                    result = (float) ((Number) value).intValue();
                } else if (value instanceof Long) {
                    result = (float) ((Number) value).longValue();
                } else if (value instanceof String) {
                    result = (Float) X(this, (String) value);
                } else {
                    String text = value.toString();
                    result = null;
                    try {
                        result = Float.parseFloat(text);
                    } catch (Throwable th) {
                    }
                }
                return result;
            }
            case 3:
                // Any Number is narrowed with intValue, which truncates 3.9 to 3 and wraps a Long
                // 4294967297 to 1; null gives null.
                return value instanceof Number
                        ? Integer.valueOf(((Number) value).intValue())
                        : value instanceof String
                                ? (Integer) X(this, (String) value)
                                : null;
            default:
                // Every type code outside 0 to 3, negatives included, ends up here; a Double 2.9
                // becomes 2.
                return value instanceof Number
                        ? Long.valueOf(((Number) value).longValue())
                        : value instanceof String
                                ? (Long) X(this, (String) value)
                                : null;
        }
    }

    @Override
    public final Object U(String value) {
        switch (this.type) {
            case 0:
                // parseBoolean never throws; null or any text other than a case-insensitive "true"
                // gives false.
                return Boolean.valueOf(Boolean.parseBoolean(value));
            case 1:
                try {
                    // Catching Throwable also covers null input, for which parseDouble throws
                    // NullPointerException; leading and trailing whitespace is accepted.
                    return Double.parseDouble(value);
                } catch (Throwable th) {
                    return null;
                }
            case 2:
                try {
                    return Float.parseFloat(value);
                } catch (Throwable th) {
                    return null;
                }
            case 3:
                try {
                    // parseInt accepts no decimal point and no whitespace, so "3.0" or " 3" gives
                    // null, as does any value outside the int range.
                    return Integer.parseInt(value);
                } catch (Throwable th) {
                    return null;
                }
            default:
                try {
                    // A value outside the long range, such as "9223372036854775808", throws and
                    // yields null.
                    return Long.parseLong(value);
                } catch (Throwable th) {
                    return null;
                }
        }
    }
}
