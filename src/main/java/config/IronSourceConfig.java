/*
 * Builds a read-only view of one settings object. Two integer flags become booleans, and each
 * entry of the optional segments array becomes a Segment. A missing key falls back to its default,
 * and a bad segment is logged and skipped, so one broken entry does not fail the whole object.
 */
package config;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IronSourceConfig {

    public final ArrayList<Segment> segments = new ArrayList<>();
    public final boolean errorReportingEnabled;
    public final boolean segmentEnabled;

    public IronSourceConfig(JSONObject jsonObject) {
        // Only the exact value 1 enables; a missing key reads as 0, so false.
        segmentEnabled = jsonObject.optInt("segmentsEnabled") == 1;
        errorReportingEnabled = jsonObject.optInt("errorLoggingEnabled") == 1;

        final JSONArray segmentsArray = jsonObject.optJSONArray("segments");
        if (segmentsArray != null) {
            for (int i = 0; i < segmentsArray.length(); i++) {
                try {
                    // A non-object array entry gives null here, so Segment's constructor throws
                    // NullPointerException, which the catch below logs before moving on to the
                    // next entry.
                    Segment segment = new Segment(segmentsArray.optJSONObject(i));
                    segments.add(segment);
                } catch (Exception e) {
                    Log.d("MRGService", "Couldn't parse segment, cause: " + e);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "IronSourceConfig{" +
                "isSegmentEnabled=" + segmentEnabled +
                "isErrorReportingEnabled=" + errorReportingEnabled +
                ", segments=" + segments +
                '}';
    }
}
