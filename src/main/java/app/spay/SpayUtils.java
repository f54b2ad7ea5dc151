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
import kotlin.collections.CollectionsKt;
import kotlin.collections.x_2;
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
    public static final int[] indexes = {1, 2, 3, 4, 5, 6, 7};

    public static final int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getColorCompat(Resources resources, int i) {
        return resources.getColor(i, null);
    }

    public static SharedPreferences getSharedPreferencesWithRetry(PrefsProvider prefsProvider, Context context, int i, Function0 function0) {
        Object failure;
        Object invokeResult;
        int i2 = i + 1;
        Bu bu = Bu.ERROR;
        if (i2 > 1) {
            LinkedHashSet linkedHashSet = Logger.a;
            Logger.c(j.ByteDecoder.h(i2, "Seamless SP count of try - "), null, bu, null, 10);
        }
        if (10 == i2) {
            return null;
        }
        try {
            invokeResult = (SharedPreferences) function0.invoke();
        } catch (Throwable th) {
            jf.ResultCompanion result_companion = Result.c;
            invokeResult = new Result.Failure(th);
        }
        if (invokeResult instanceof Result.Failure) {
            failure = null;
        } else {
            failure = invokeResult;
        }
        if (invokeResult instanceof Result.Failure && i2 > 3) {
            Object result2;
            try {
                context.getSharedPreferences(context.getPackageName() + prefsProvider.getPrefsName(), 0).edit().clear().apply();
                result2 = Unit.a;
            } catch (Throwable th2) {
                jf.ResultCompanion result_companion2 = Result.c;
                result2 = new Result.Failure(th2);
            }
            if (result2 instanceof Result.Failure) {
                LinkedHashSet linkedHashSet2 = Logger.a;
                Logger.c("SP result --- " + Result.a(result2), null, bu, null, 10);
            }
        }
        SharedPreferences sharedPreferences = (SharedPreferences) failure;
        return sharedPreferences == null ? prefsProvider.getSharedPreferences(context, i2, function0) : sharedPreferences;
    }

    public static final String getEnvironmentName() {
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
        switch (minusOne(environmentIndex)) {
            case 0: return androidx.privacysandbox.ads.adservices.java.internal.a_2.k("https://", decodeXorBase64(""), "/");
            case 1: return androidx.privacysandbox.ads.adservices.java.internal.a_2.k("https://", decodeXorBase64(""), "/");
            case 2:
            case 4: return androidx.privacysandbox.ads.adservices.java.internal.a_2.k("https://", decodeXorBase64(""), "/");
            case 3:
                return "https://api.mocki.io/v2/071c7c55/";
            case 5:
            case 6: return androidx.privacysandbox.ads.adservices.java.internal.a_2.k("https://", decodeXorBase64(""), "/");
            default:
                e0_2.p();
                return null;
        }
    }

    // Formats an amount in hundredths with a comma and space-grouped thousands
    public static final String formatAmount(long amount) {
        if (amount == 0) {
            return "0";
        }
        boolean negative = amount < 0;
        String t = StringsKt.W(String.valueOf(amount), "-");
        String sb;
        if (t.length() == 2) {
            sb = "0,".concat(t);
        } else if (t.length() > 2) {
            StringBuilder builder = new StringBuilder(t);
            builder.insert(t.length() - 2, ",");
            if (builder.length() > 6) {
                int position = builder.length() - 6;
                int lastPosition = pf.c_2.a(position, 1, -3);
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
            sb = StringsKt.X(builder.toString(), ",00");
        } else {
            sb = "0,0" + t;
        }
        return negative ? "-" + sb : sb;
    }

    public static String prettyPrintJson(String str) {
        Object result;
        try {
            String trimmed = StringsKt.l0(str).toString();
            if (kotlin.text.w_2.v(trimmed, "{", false)) {
                result = new JSONObject(trimmed).toString(2);
            } else if (kotlin.text.w_2.v(trimmed, "[", false)) {
                result = new JSONArray(trimmed).toString(2);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            jf.ResultCompanion result_companion = Result.c;
            result = new Result.Failure(th);
        }
        kotlin.b_2.b(result);
        String str2 = (String) result;
        return str2 == null ? "No Json or Exception message" : str2;
    }

    public static final String resolveText(SpayResult spayResult, Context context) {
        if (spayResult instanceof DateText) {
            return ((DateText) spayResult).a.toString();
        }
        if (spayResult instanceof Resource) {
            Resource resource = (Resource) spayResult;
            int resId = resource.resId;
            List list = resource.args;
            if (list.isEmpty()) {
                String string = context.getString(resId);
                return string;
            }
            int size = list.size();
            Object[] args = new Object[size];
            for (int i = 0; i < size; i++) {
                Object obj = list.get(i);
                if (obj instanceof SpayResult) {
                    obj = resolveText((SpayResult) obj, context);
                }
                args[i] = obj;
            }
            String string2 = context.getString(resId, Arrays.copyOf(args, size));
            return string2;
        }
        e0_2.p();
        return null;
    }

    public static final ArrayList<String> emptyStringList() {
        return kotlin.collections.b0_2.arrayListOf(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
    }

    public static final Resource formatCurrency(long amount, String str) {
        return new Resource(R.string.spay_currency_pattern, x_2.S(new Object[]{formatAmount(amount), str}));
    }

    public static final SPayErrorDto parseErrorDto(ResponseBody responseBody) {
        return (SPayErrorDto) new Gson().fromJson(responseBody != null ? responseBody.charStream() : null, SPayErrorDto.class);
    }

    public static boolean isUuid(String str) {
        if (str.length() != 36) {
            return false;
        }
        List parts = StringsKt.b0(str, new char[]{'-'}, 6);
        if (parts.size() != 5) {
            return false;
        }
        List<Pair> zip = CollectionsKt.zip(parts, kotlin.collections.b0_2.listOf(new Integer[]{8, 4, 4, 4, 12}));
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
            final byte[] trimmed = kotlin.collections.u_2.j(2, decode.length - 2, decode);
            byte[] reversed = trimmed;
            if (trimmed.length != 0) {
                byte[] buffer = new byte[trimmed.length];
                final int length = trimmed.length - 1;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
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
                xored[i3] = (byte) (reversed[i3] ^ bytes[i2 % bytes.length]);
                i2++;
            }
            byte[] decodeBytes = Base64.decode(xored, 0);
            return new String(Objects.requireNonNull(decodeBytes), Charsets.UTF_8);
        } catch (Throwable th) {
            jf.ResultCompanion result_companion = Result.c;
            new Result.Failure(th);
            return "";
        }
    }

    // Converts a 1-based ordinal to a 0-based index
    public static int minusOne(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    public abstract g8_2 createInstance();
}
