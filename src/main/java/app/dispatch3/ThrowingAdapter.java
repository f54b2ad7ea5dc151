/*
 * Combines static throw helpers with one object that implements six unrelated callback interfaces,
 * each method switching on the shared kind to pick a delegate. Each method recognizes its own set
 * of kind values and sends any value it does not list to its default branch. So one instance
 * answers every interface, but each method picks its dedicated delegate only for the kinds it
 * lists. Every throw helper builds its message, if it takes one, and then throws, never returning
 * normally.
 */
package app.dispatch3;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;
import java.util.NoSuchElementException;

import yads.BundleHelper;
import yads.BundleListener;
import yads.BundleReader;
import yads.BundleResult;
import yads.CountValidator;
import yads.DelayValidator;
import yads.FlagProvider;
import yads.MemberHelper;
import yads.MemberInfo;
import yads.MemberListener;
import yads.ModuleEntry;
import yads.ModuleHelper;
import yads.ModuleRegistry;
import yads.ParamValidator;
import yads.RangeValidator;
import yads.RatioValidator;
import yads.ReadyListener;
import yads.SizeValidator;
import yads.VersionProvider;
import yads.WindowHelper;

public final class ThrowingAdapter implements ReadyListener, VersionProvider, BundleListener, OnApplyWindowInsetsListener, FlagProvider, MemberListener {
    // Selects which helper the overridden methods delegate to.
    public final int kind;

    public ThrowingAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws NoSuchElementException with no message.
     */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The message is the prefix followed directly by the two values with no separator; prefix "bad
     * ", first 1 and second x give "bad 1x".
     */
    public static void throwIllegalStateFor(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Values are appended as prefix, first, middle, then last, so prefix "range ", first 0, last 9
     * and middle ".." give "range 0..9".
     */
    public static void throwIllegalArgument(String prefix, int first, int last, Object middle) {
        String message = new StringBuilder(prefix).append(first).append(middle).append(last).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    @Override
    public boolean isValid(Object o) {
        switch (kind) {
            case 3:
                return CountValidator.isValid((Long) o);
            case 5:
                return RatioValidator.isValid((Double) o);
            case 6:
                return RangeValidator.isValidLong(((Long) o).longValue());
            case 7:
                return RangeValidator.isValidDouble(((Double) o).doubleValue());
            case 8:
                return RangeValidator.isPositiveDouble(((Double) o).doubleValue());
            case 9:
                return RangeValidator.isValidBoxed((Double) o);
            case 10:
                return RangeValidator.isPositive(((Long) o).longValue());
            case 13:
                return DelayValidator.isValid((Long) o);
            case 16:
                return ParamValidator.isValidDouble(((Double) o).doubleValue());
            case 17:
                return ParamValidator.isValidLong(((Long) o).longValue());
            case 18:
                return ParamValidator.isPositive(((Long) o).longValue());
            case 19:
                return ParamValidator.isNonNegative(((Long) o).longValue());
            case 20:
                return ParamValidator.isNonZero(((Long) o).longValue());
            case 21:
                return ParamValidator.isBelowLimit(((Long) o).longValue());
            case 22:
                return ParamValidator.isAboveMinimum(((Long) o).longValue());
            case 23:
                return ParamValidator.isWithinBounds(((Long) o).longValue());
            // Kinds not listed above, such as 0 to 2, 4 or 11, fall to the size validator with a
            // Long cast.
            default:
                return SizeValidator.isValid((Long) o);
        }
    }

    @Override
    public ModuleEntry[] getModules() {
        // Only kind 2 returns registered modules; every other kind gets the default set.
        switch (kind) {
            case 2:
                return ModuleRegistry.registeredModules();
            default:
                return ModuleHelper.defaultModules();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        // Behaves the same for every kind.
        return WindowHelper.applyInsets(view, compat);
    }

    @Override
    public BundleResult fromBundle(Bundle bundle) {
        // Kind 4 reads with BundleHelper; all others use BundleReader.
        switch (kind) {
            case 4:
                return BundleHelper.fromBundle(bundle);
            default:
                return BundleReader.fromBundle(bundle);
        }
    }

    @Override
    public int score(Object o) {
        // The cast happens before the switch, so an argument that is not a MemberInfo fails for
        // every kind.
        MemberInfo info = (MemberInfo) o;
        switch (kind) {
            // Kind 25 ranks; every other kind weights.
            case 25:
                return MemberHelper.rank(info);
            default:
                return MemberHelper.weight(info);
        }
    }

    @Override
    public boolean isValidList(List list) {
        // Every kind uses the same list validator.
        return ParamValidator.isValidList(list);
    }
}
