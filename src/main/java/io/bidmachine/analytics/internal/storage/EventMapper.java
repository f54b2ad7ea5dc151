package io.bidmachine.analytics.internal.storage;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import io.bidmachine.analytics.internal.model.Event;
import io.bidmachine.analytics.internal.model.Format;
import io.bidmachine.analytics.internal.model.Precision;
import io.bidmachine.analytics.internal.util.JsonUtils;

import java.util.Date;

import math.MathUtils;

/**
 * Converts an Event into its stored row: the date as text plus numeric format and precision codes.
 */
public abstract class EventMapper {
    // Timestamp cut down to whole seconds, less the scaled and rounded value
    private static final long subSecondNanos(Event event) {
        return (event.timestamp() - (event.timestamp() % ((long) 1000))) - MathUtils.roundToLong(event.value() * 1000000000000L);
    }

    public static final EventData toEvent(Event event) {
        String name = event.name();
        String id = event.id();
        // The date text is built from the full millisecond timestamp.
        String formatDate = JsonUtils.formatDate(new Date(event.timestamp()));
        int formatCode = toFormatCode(event.format());
        return new EventData(name, id, formatDate, formatCode, subSecondNanos(event), toPrecisionCode(event.precision()));
    }

    /**
     * Format codes: BANNER 1, INTERSTITIAL 2, REWARDED 3, NATIVE 4. Any other value reaches the
     * call below, and a null format throws NullPointerException.
     */
    private static final int toFormatCode(Format format) {
        switch (format) {
            case BANNER:
                return 1;
            case INTERSTITIAL:
                return 2;
            case REWARDED:
                return 3;
            case NATIVE:
                return 4;
            default:
                e0_2.p();
                return 0;
        }
    }

    /**
     * Precision codes: PRECISE 1, ESTIMATED 2. A null precision throws NullPointerException.
     */
    private static final int toPrecisionCode(Precision precision) {
        switch (precision) {
            case PRECISE:
                return 1;
            case ESTIMATED:
                return 2;
            default:
                e0_2.p();
                return 0;
        }
    }
}
