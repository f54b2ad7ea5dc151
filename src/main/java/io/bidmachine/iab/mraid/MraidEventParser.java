/*
 * Turns a createCalendarEvent JSON string into an MraidCalendarEvent. start is required, and
 * getString throws when it is missing. end, recurrence and the text fields are optional and become
 * null when absent.
 */
package io.bidmachine.iab.mraid;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the event of MRAID's createCalendarEvent (W3C calendar JSON: description, summary, location,
 * start, end, status, transparency, recurrence).
 */
public final class MraidEventParser {

    public MraidCalendarEvent parse(String eventJson) throws Exception {
        JSONObject json = new JSONObject(eventJson);
        String end = json.optString("end", null);
        JSONObject recurrence = json.optJSONObject("recurrence");
        String rrule = null;
        if (recurrence != null && recurrence.has("frequency")) {
            // A frequency of "daily" with interval 2 gives "FREQ=DAILY;INTERVAL=2"; an interval of
            // 0, or none, adds nothing.
            rrule = "FREQ=" + recurrence.getString("frequency").toUpperCase(Locale.US);
            int interval = recurrence.optInt("interval", 0);
            if (interval > 0) {
                rrule += ";INTERVAL=" + interval;
            }
        }
        // Arguments follow the constructor's order: description fills title, summary fills
        // description, and transparency fills availability.
        return new MraidCalendarEvent(
                json.optString("description", null),
                parseDate(json.getString("start")),
                end == null ? null : parseDate(end),
                json.optString("summary", null),
                json.optString("location", null),
                json.optString("status", null),
                json.optString("transparency", null),
                rrule);
    }

    /** A date in milliseconds or in ISO 8601 form, with or without seconds. */
    private static Date parseDate(String value) throws ParseException {
        // A string of digits alone is taken as epoch milliseconds; anything else falls through to
        // the ISO patterns.
        try {
            return new Date(Long.parseLong(value));
        } catch (NumberFormatException ignored) {
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(value);
        } catch (ParseException ignored) {
            // The minutes-only pattern is the last try, so its ParseException reaches the caller.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.US).parse(value);
        }
    }
}
