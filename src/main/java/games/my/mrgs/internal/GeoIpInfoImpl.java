/*
 * Holds the country, region and city read from a GeoIP JSON response as final fields. It also
 * offers a copy constructor and a readable toString.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSGeoIpInfo;
import games.my.mrgs.utils.MRGSJson;


import org.json.JSONException;
import org.json.JSONObject;

public final class GeoIpInfoImpl
implements MRGSGeoIpInfo {
    public final String country;
    public final String region;
    public final String city;

    public GeoIpInfoImpl(String json) throws JSONException {
        // Invalid JSON throws JSONException to the caller; how missing keys are read is up to
        // MRGSJson.optString.
        JSONObject data = new JSONObject(json);

        country = MRGSJson.optString(data, "country");
        region = MRGSJson.optString(data, "region");
        city = MRGSJson.optString(data, "city");
    }

    /**
     * Copies the three string references; strings are immutable, so the copy is independent of its
     * source.
     */
    public GeoIpInfoImpl(GeoIpInfoImpl src) {
        country = src.country;
        region = src.region;
        city = src.city;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public String toString() {
        return new StringBuilder("MRGSGeoIpInfo{country='")
                .append(country)
                .append("', region='")
                .append(region)
                .append("', city='").append(city).append("'}").toString();
    }
}
