/*
 * Forwards log messages to the internal DebugLog with an error flag, which is false for debug and
 * info and true for error. Messages arrive as lambdas and are evaluated only when DebugLog.enabled
 * is true.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.util.log.Logger;

import kotlin.jvm.functions.Function0;

public final class RenderingLogger implements Logger {

    public static void logMessage(@Nullable Object tag, Function0 message) {
        // Returning before invoke means a disabled log never builds the message string.
        if (!io.bidmachine.rendering.internal.DebugLog.enabled) {
            return;
        }

        if (tag != null) {
            // The lambda's result is cast to String, so a non-String result throws
            // ClassCastException. Both branches pass the tag through unchanged.
            io.bidmachine.rendering.internal.DebugLog.log(tag, (String) message.invoke(), false);
        } else {
            io.bidmachine.rendering.internal.DebugLog.log(null, (String) message.invoke(), false);
        }
    }

    @Override
    public void logDebug(@Nullable Object tag, @NonNull Function0 message) {
        logMessage(tag, message);
    }

    @Override
    public void logError(@Nullable Object tag, @NonNull Function0 message) {
        if (!io.bidmachine.rendering.internal.DebugLog.enabled) {
            return;
        }

        if (tag != null) {
            io.bidmachine.rendering.internal.DebugLog.log(tag, (String) message.invoke(), true);
        } else {
            io.bidmachine.rendering.internal.DebugLog.log(null, (String) message.invoke(), true);
        }
    }

    @Override
    public void logInfo(@Nullable Object tag, @NonNull Function0 message) {
        logMessage(tag, message);
    }

}
