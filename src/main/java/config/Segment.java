/*
 * Reads one revenue band from JSON: a name plus a minimum and a maximum revenue.
 */
package config;

import org.json.JSONObject;

public final class Segment {

    public final String name;
    public final double maxRevenue;
    public final double minRevenue;


    public Segment(JSONObject jsonObject) {
        name = jsonObject.optString("name");
        // Without a default, a missing minimum becomes NaN, while a missing maximum becomes
        // Double.MAX_VALUE; an entry with neither key has min NaN and an unbounded max.
        minRevenue = jsonObject.optDouble("minRevenue");
        maxRevenue = jsonObject.optDouble("maxRevenue", Double.MAX_VALUE);
    }

    @Override
    public String toString() {
        return "Segment{" +
                "name='" + name + '\'' +
                ", minRevenue=" + minRevenue +
                ", maxRevenue=" + maxRevenue +
                '}';
    }
}
