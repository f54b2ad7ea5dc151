/*
 * Pairs static helpers that always throw with an object implementing four validation and decoding
 * interfaces, whose methods pick a validator by the shared kind. isValid and isValidList each
 * recognize their own set of kinds and send the rest to a default, while fromBundle ignores kind
 * entirely. Each throw helper builds its message, where it takes one, before throwing and never
 * returns normally.
 */
package app.dispatch3;

import android.os.Bundle;

import java.util.List;

import yads.AlphaValidator;
import yads.BundleDecoder;
import yads.BundleListener;
import yads.BundleResult;
import yads.ColorValidator;
import yads.FlagProvider;
import yads.Interceptor;
import yads.ListValidator;
import yads.ScaleValidator;
import yads.StyleValidator;
import yads.TimeValidator;
import yads.VersionProvider;

public final class ThrowingPredicate implements VersionProvider, FlagProvider, Interceptor, BundleListener {
    // Selects which validator the overridden methods delegate to.
    public final int kind;

    public ThrowingPredicate(int kind) {
        this.kind = kind;
    }

    /**
     * String concatenation renders a null interceptor as "null", so building the message itself
     * does not fail.
     */
    public static void throwInterceptorReturnedNull(Object interceptor) {
        throw new NullPointerException("interceptor " + interceptor + " returned null");
    }

    /**
     * Prefix, then both values with no separator; prefix "at ", 3 and 4 give "at 34".
     */
    public static void throwIllegalStateFor(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * Prefix, then the value; "id=" and 7 give "id=7".
     */
    public static void throwIllegalStateWith(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString().toString();
        throw new IllegalStateException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Keeps the cause attached, so its stack trace travels with the new exception.
     */
    public static void throwIllegalStateCaused(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * Calls toString on the argument, so a null message throws NullPointerException instead; the
     * same holds for throwIllegalArgument below.
     */
    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public boolean isValid(Object o) {
        // Branches that call longValue or doubleValue throw NullPointerException on null.
        // AlphaValidator and the two boxed ScaleValidator calls receive the Double reference as
        // is.
        switch (kind) {
            case 0:
                return StyleValidator.isValidDouble(((Double) o).doubleValue());
            case 1:
                return StyleValidator.isValidLong(((Long) o).longValue());
            case 2:
                return StyleValidator.isPositive(((Long) o).longValue());
            case 3:
                return StyleValidator.isNonNegative(((Long) o).longValue());
            case 4:
                return StyleValidator.isNonZero(((Long) o).longValue());
            case 5:
                return StyleValidator.isBelowLimit(((Long) o).longValue());
            case 6:
                return StyleValidator.isAboveMinimum(((Long) o).longValue());
            case 7:
                return StyleValidator.isWithinBounds(((Long) o).longValue());
            case 11:
                return AlphaValidator.isValid((Double) o);
            case 12:
                return ColorValidator.isValidDouble(((Double) o).doubleValue());
            case 13:
                return ColorValidator.isValidLong(((Long) o).longValue());
            case 14:
                return ColorValidator.isPositive(((Long) o).longValue());
            case 19:
                return TimeValidator.isValidLong(((Long) o).longValue());
            case 20:
                return TimeValidator.isPositive(((Long) o).longValue());
            case 27:
                return ScaleValidator.isValidDouble(((Double) o).doubleValue());
            case 28:
                return ScaleValidator.isValidBoxed((Double) o);
            // Unlisted kinds, such as 8 to 10 or 29, reach the positive boxed scale check; a Long
            // argument there throws ClassCastException.
            default:
                return ScaleValidator.isPositiveBoxed((Double) o);
        }
    }

    @Override
    public BundleResult fromBundle(Bundle bundle) {
        // Uses BundleDecoder for every kind.
        return BundleDecoder.fromBundle(bundle);
    }

    @Override
    public boolean isValidList(List list) {
        // Kinds 8 and 15 have dedicated list checks; any other kind uses ListValidator.
        switch (kind) {
            case 8:
                return StyleValidator.isValidList(list);
            case 15:
                return ColorValidator.isValidList(list);
            default:
                return ListValidator.isValidList(list);
        }
    }
}
