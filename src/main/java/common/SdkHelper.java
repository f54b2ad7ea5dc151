package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.List;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.InitResponse;

/**
 * The ad SDK's helpers around its init response: its preferences (those of ButtonComposables) and
 * the tracked events' values by type.
 */
public final class SdkHelper {

    private SdkHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return ButtonComposables.getPreferences(context);
    }

    /** Events whose type names no TrackEventType are skipped. */
    public static void fillTrackEvents(EnumMap<TrackEventType, Long[]> map, List<InitResponse.Event> events) {
        if (events == null) {
            return;
        }
        for (InitResponse.Event event : events) {
            for (TrackEventType type : TrackEventType.values()) {
                if (type.name().equals(event.getType())) {
                    map.put(type, event.getValues().toArray(new Long[0]));
                }
            }
        }
    }
}
