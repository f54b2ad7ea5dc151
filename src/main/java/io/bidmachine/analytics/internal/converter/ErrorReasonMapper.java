package io.bidmachine.analytics.internal.converter;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import io.bidmachine.analytics.internal.model.ErrorModel;
import io.bidmachine.protobuf.sdk.ErrorReasonAnalytics;

public abstract class ErrorReasonMapper {
    /**
     * Maps each error type to its analytics reason. UNKNOWN becomes the INVALID reason, and each
     * *_INVALID type becomes the matching *_UNDEFINED reason. A null type throws
     * NullPointerException at the switch.
     */
    public static final ErrorReasonAnalytics toErrorReason(ErrorModel.ErrorType errorType) {
        switch (errorType) {
            case UNKNOWN:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_INVALID;
            case MONITOR_INVALID:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_UNDEFINED;
            case MONITOR_NO_CONTENT:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_NO_CONTENT;
            case MONITOR_BAD_CONTENT:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_BAD_CONTENT;
            default:
                // The inner switch handles the reader types that the monitor cases above did not
                // match.
                switch (errorType) {
                    case READER_INVALID:
                        return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_UNDEFINED;
                    case READER_NO_CONTENT:
                        return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_CONTENT;
                    case READER_BAD_CONTENT:
                        return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_BAD_CONTENT;
                    case READER_NO_ACCESS:
                        return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_ACCESS;
                    default:
                        e0_2.p();
                        return null;
                }
        }
    }
}
