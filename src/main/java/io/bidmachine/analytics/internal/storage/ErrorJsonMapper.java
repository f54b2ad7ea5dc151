package io.bidmachine.analytics.internal.storage;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import io.bidmachine.analytics.internal.model.ErrorModel;

import org.json.JSONObject;

/**
 * Converts an ErrorModel to and from a JSON object with the fields name, type (as a numeric code)
 * and reason.
 */
public abstract class ErrorJsonMapper {
    // Returns null when a field is missing or has the wrong type
    public static final ErrorModel parseError(JSONObject jSONObject) {
        try {
            // "reason" is optional, and when it is absent optString yields an empty string. "name"
            // and "type" are required.
            return new ErrorModel(jSONObject.getString("name"), toErrorType(jSONObject.getInt("type")), jSONObject.optString("reason"));
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Any failure from put is rethrown unchanged, even though it is not declared.
     */
    public static final JSONObject toJson(ErrorModel errorModel) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("name", errorModel.name());
            jSONObject.put("type", toErrorCode(errorModel.type()));
            jSONObject.put("reason", errorModel.reason());
            return jSONObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Codes are UNKNOWN 2000, monitor errors 21xx and reader errors 22xx. They must stay in step
     * with toErrorType so that a stored error reads back as the same type.
     */
    private static final int toErrorCode(ErrorModel.ErrorType errorType) {
        switch (errorType) {
            case UNKNOWN:
                return 2000;
            case MONITOR_INVALID:
                return 2100;
            case MONITOR_NO_CONTENT:
                return 2101;
            case MONITOR_BAD_CONTENT:
                return 2102;
            default:
                switch (errorType) {
                    case READER_INVALID:
                        return 2200;
                    case READER_NO_CONTENT:
                        return 2201;
                    case READER_BAD_CONTENT:
                        return 2202;
                    case READER_NO_ACCESS:
                        return 2203;
                    default:
                        e0_2.p();
                        return 0;
                }
        }
    }

    // Codes that are not known map to UNKNOWN
    private static final ErrorModel.ErrorType toErrorType(int i) {
        // Code 2000 has no case of its own. It falls through the default to UNKNOWN, like any
        // other code, so UNKNOWN still round-trips.
        switch (i) {
            case 2100:
                return ErrorModel.ErrorType.MONITOR_INVALID;
            case 2101:
                return ErrorModel.ErrorType.MONITOR_NO_CONTENT;
            case 2102:
                return ErrorModel.ErrorType.MONITOR_BAD_CONTENT;
            default:
                switch (i) {
                    case 2200:
                        return ErrorModel.ErrorType.READER_INVALID;
                    case 2201:
                        return ErrorModel.ErrorType.READER_NO_CONTENT;
                    case 2202:
                        return ErrorModel.ErrorType.READER_BAD_CONTENT;
                    case 2203:
                        return ErrorModel.ErrorType.READER_NO_ACCESS;
                    default:
                        return ErrorModel.ErrorType.UNKNOWN;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
