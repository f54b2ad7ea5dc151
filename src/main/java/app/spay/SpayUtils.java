/*
 * Static helpers for the payment screens: dp conversion, colors, shared preference retries,
 * environment lookup, amount and currency formatting, JSON pretty printing, text resolution, error
 * body parsing, a UUID shape check and string decoding. The mutable static environmentIndex is a
 * 1-based ordinal read by both getEnvironmentName and getBaseUrl through minusOne, so changing it
 * changes both results. formatCurrency builds a Resource from formatAmount, and resolveText later
 * turns that Resource into display text.
 */
package app.spay;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Base64;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.jalrorel.game.free.superfarmers.R;
import com.mbridge.msdk.thrid.okhttp.e0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import spay.sdk.data.dto.response.SPayErrorDto;

public abstract class SpayUtils {

    public static boolean isFlagB = true;
    public static boolean isFlagC = true;
    // 1-based ordinal of the current environment
    public static int environmentIndex = 1;
    /**
     * Seven ordinals, matching the seven cases, after minusOne, in getEnvironmentName and
     * getBaseUrl.
     */
    public static final int[] indexes = {1, 2, 3, 4, 5, 6, 7};

    public static final int dpToPx(Context context, int dp) {
        // The cast truncates toward zero; for example, 10 dp at density 2.75 gives 27.5 and
        // returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getColorCompat(Resources resources, int i) {
        // Passes a null theme, so the color is read without resolving any theme attributes.
        return resources.getColor(i, null);
    }

    public static SharedPreferences getSharedPreferencesWithRetry(PrefsProvider prefsProvider, Context context, int i, Function0 function0) {
        Object failure;
        Object invokeResult;
        // i counts earlier attempts and i2 numbers this one, so a first call with i 0 is attempt 1
        // and is not logged.
        int i2 = i + 1;
        LogLevel bu = LogLevel.ERROR;
        if (i2 > 1) {
            LinkedHashSet linkedHashSet = Logger2.INSTANCE.getLines();
            Logger2.INSTANCE.log("Seamless SP count of try - " + i2, bu, null);
        }
        // Attempt 10 returns null without invoking function0, so a chain that passes i2 back in as
        // i ends there.
        if (10 == i2) {
            return null;
        }
        try {
            invokeResult = (SharedPreferences) function0.invoke();
        } catch (Throwable th) {
            Result.Companion result_companion = Result.Companion;
            invokeResult = new Result.Failure(th);
        }
        // Despite its name, failure holds the SharedPreferences on success and null when function0
        // threw.
        if (invokeResult instanceof Result.Failure) {
            failure = null;
        } else {
            failure = invokeResult;
        }
        // From attempt 4 on, a failure also clears the file named by the package name joined with
        // the provider's prefs name; clearing uses apply, and any error from it is only logged.
        if (invokeResult instanceof Result.Failure && i2 > 3) {
            Object result2;
            try {
                context.getSharedPreferences(context.getPackageName() + prefsProvider.getPrefsName(), 0).edit().clear().apply();
                result2 = Unit.INSTANCE;
            } catch (Throwable th2) {
                Result.Companion result_companion2 = Result.Companion;
                result2 = new Result.Failure(th2);
            }
            if (result2 instanceof Result.Failure) {
                LinkedHashSet linkedHashSet2 = Logger2.INSTANCE.getLines();
                Logger2.INSTANCE.log("SP result --- " + ((Result.Failure) result2).exception, bu, null);
            }
        }
        SharedPreferences sharedPreferences = (SharedPreferences) failure;
        // Without a result, control goes back to the provider with the incremented count i2.
        return sharedPreferences == null ? prefsProvider.getSharedPreferences(context, i2, function0) : sharedPreferences;
    }

    public static final String getEnvironmentName() {
        // Ordinal 1 gives "PROD", ordinals 2 to 7 give fixed literals, and any other ordinal calls
        // e0_2.p() and then returns null.
        switch (minusOne(environmentIndex)) {
            case 0: return "PROD";
            case 1: return "";
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: return "";
            default:
                e0_2.p();
                return null;
        }
    }

    public static String getBaseUrl() {
        // Most ordinals build an https URL with a trailing slash around a host from
        // decodeXorBase64; ordinal 4 returns a fixed URL, and out-of-range values call e0_2.p().
        switch (minusOne(environmentIndex)) {
            case 0: return "https://" + decodeXorBase64("") + "/";
            case 1: return "https://" + decodeXorBase64("") + "/";
            case 2:
            case 4: return "https://" + decodeXorBase64("") + "/";
            case 3:
                return "https://api.mocki.io/v2/071c7c55/";
            case 5:
            case 6: return "https://" + decodeXorBase64("") + "/";
            default:
                e0_2.p();
                return null;
        }
    }

    // Formats an amount in hundredths with a comma and space-grouped thousands
    public static final String formatAmount(long amount) {
        // Zero returns early as "0", so the ",00" removal below never sees an all-zero amount.
        if (amount == 0) {
            return "0";
        }
        boolean negative = amount < 0;
        // Formatting works on the digits alone, and the sign is put back at the end.
        String t = StringsKt.removePrefix(String.valueOf(amount), "-");
        String sb;
        // Two digits give "0,45" for 45; the else branch pads one digit, so 5 gives "0,05".
        if (t.length() == 2) {
            sb = "0,".concat(t);
        } else if (t.length() > 2) {
            StringBuilder builder = new StringBuilder(t);
            // Puts the comma before the last two digits, so 123456 becomes "1234,56".
            builder.insert(t.length() - 2, ",");
            // Spaces go in every three digits left of the comma, moving right to left so earlier
            // positions stay valid: "1234567,89" gets a space at 4, then at 1, giving "1 234
            // 567,89".
            if (builder.length() > 6) {
                int position = builder.length() - 6;
                int lastPosition = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(position, 1, -3);
                if (lastPosition <= position) {
                    while (true) {
                        builder.insert(position, ' ');
                        if (position == lastPosition) {
                            break;
                        }
                        position -= 3;
                    }
                }
            }
            // Whole amounts drop their fraction: 100000 becomes "1 000,00" and then "1 000".
            sb = StringsKt.removeSuffix(builder.toString(), ",00");
        } else {
            sb = "0,0" + t;
        }
        return negative ? "-" + sb : sb;
    }

    public static String prettyPrintJson(String str) {
        Object result;
        try {
            String trimmed = StringsKt.trim((CharSequence) str).toString();
            if (StringsKt.startsWith(trimmed, "{", false)) {
                // Text starting with { or [ is printed with an indent of 2; any other text gives
                // the placeholder below.
                result = new JSONObject(trimmed).toString(2);
            } else if (StringsKt.startsWith(trimmed, "[", false)) {
                result = new JSONArray(trimmed).toString(2);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            Result.Companion result_companion = Result.Companion;
            result = new Result.Failure(th);
        }
        // A parse error caught above is rethrown here, so malformed JSON raises its exception to
        // the caller.
        kotlin.ResultKt.throwOnFailure(result);
        String str2 = (String) result;
        return str2 == null ? "No Json or Exception message" : str2;
    }

    public static final String resolveText(SpayResult spayResult, Context context) {
        // A DateText yields the toString of its field a.
        if (spayResult instanceof DateText) {
            return ((DateText) spayResult).a.toString();
        }
        if (spayResult instanceof Resource) {
            Resource resource = (Resource) spayResult;
            int resId = resource.resId;
            List list = resource.args;
            // With no args, the resource string is returned unformatted.
            if (list.isEmpty()) {
                String string = context.getString(resId);
                return string;
            }
            int size = list.size();
            Object[] args = new Object[size];
            for (int i = 0; i < size; i++) {
                Object obj = list.get(i);
                // Nested SpayResult args are resolved recursively first, so one formatted resource
                // can embed another.
                if (obj instanceof SpayResult) {
                    obj = resolveText((SpayResult) obj, context);
                }
                args[i] = obj;
            }
            String string2 = context.getString(resId, Arrays.copyOf(args, size));
            return string2;
        }
        // Any other SpayResult type calls e0_2.p() and then returns null.
        e0_2.p();
        return null;
    }

    public static final ArrayList<String> emptyStringList() {
        // Each call returns a new mutable list, so callers can change it freely.
        return CollectionsKt.arrayListOf(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
    }

    public static final Resource formatCurrency(long amount, String str) {
        // The amount is formatted now and the pattern is applied later by resolveText; for
        // example, 150000 with the given currency string fills the pattern with "1 500".
        return new Resource(R.string.spay_currency_pattern, Arrays.asList(new Object[]{formatAmount(amount), str}));
    }

    public static final SPayErrorDto parseErrorDto(ResponseBody responseBody) {
        // Reads the body's character stream, which consumes it, so the body cannot be read a
        // second time.
        return (SPayErrorDto) new Gson().fromJson(responseBody != null ? responseBody.charStream() : null, SPayErrorDto.class);
    }

    public static boolean isUuid(String str) {
        // Checks shape only: length 36, five dash-separated parts, and part by part a count of
        // letters or digits equal to 8, 4, 4, 4 and 12; for example,
        // 123e4567-e89b-12d3-a456-426614174000 passes.
        if (str.length() != 36) {
            return false;
        }
        List parts = StringsKt.split(str, new char[]{'-'}, false, 0);
        if (parts.size() != 5) {
            return false;
        }
        List<Pair> zip = CollectionsKt.zip(parts, CollectionsKt.listOf(new Integer[]{8, 4, 4, 4, 12}));
        if (!(zip instanceof Collection) || !zip.isEmpty()) {
            for (Pair pair : zip) {
                String str2 = (String) pair.component1();
                int intValue = ((Number) pair.component2()).intValue();
                int length = str2.length();
                int i = 0;
                for (int i2 = 0; i2 < length; i2++) {
                    if (Character.isLetterOrDigit(str2.charAt(i2))) {
                        i++;
                    }
                }
                if (i != intValue) {
                    return false;
                }
            }
        }
        return true;
    }

    // Drops two bytes at each end, reverses the rest, XORs it with the key and decodes Base64 again
    public static String decodeXorBase64(final String str) {
        try {
            final byte[] decode = Base64.decode(str, 0);
            // Any error, such as decoded input shorter than four bytes making copyOfRange fail,
            // ends in the catch and returns an empty string.
            final byte[] trimmed = ArraysKt.copyOfRange(decode, 2, decode.length - 2);
            byte[] reversed = trimmed;
            if (trimmed.length != 0) {
                byte[] buffer = new byte[trimmed.length];
                final int length = trimmed.length - 1;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        // Byte i moves to position length minus i, reversing the trimmed bytes.
                        buffer[length - i] = trimmed[i];
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                reversed = buffer;
            }
            final byte[] bytes = "MAX".getBytes(Charsets.UTF_8);
            final byte[] xored = new byte[reversed.length];
            final int length2 = reversed.length;
            int i2 = 0;
            for (int i3 = 0; i3 < length2; i3++) {
                // The key repeats cyclically; for example, byte 4 of a three-byte key pattern uses
                // key byte 4 % 3 = 1.
                xored[i3] = (byte) (reversed[i3] ^ bytes[i2 % bytes.length]);
                i2++;
            }
            byte[] decodeBytes = Base64.decode(xored, 0);
            return new String(Objects.requireNonNull(decodeBytes), Charsets.UTF_8);
        } catch (Throwable th) {
            Result.Companion result_companion = Result.Companion;
            new Result.Failure(th);
            return "";
        }
    }

    // Converts a 1-based ordinal to a 0-based index
    public static int minusOne(int i) {
        // Ordinal 0 has no 0-based index, so throw null raises a NullPointerException; otherwise,
        // for example, 3 maps to 2.
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

}
