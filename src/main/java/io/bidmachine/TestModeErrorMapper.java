/*
 * Prefixes each message formatted by MediaDisplayHelper with "(TEST MODE) " while the SDK's
 * debugEnabled flag is set. Otherwise the message is returned unchanged.
 */
package io.bidmachine;

import io.bidmachine.displays.mapper.MediaDisplayHelper;
import io.bidmachine.utils.lazy.Lazy;

public final class TestModeErrorMapper extends MediaDisplayHelper {

    @Override
    public final String formatLogMessage(Object obj, String str, Lazy lazy, Throwable th) {
        String formatLogMessage = super.formatLogMessage(obj, str, lazy, th);
        // The flag is read on every call, so changing it affects the next message.
        return BidMachineSdk.getInstance().debugEnabled ? "(TEST MODE) ".concat(formatLogMessage) : formatLogMessage;
    }
}
