package games.my.mrgs;

/**
 * Where the device is, as the server found it from its IP address.
 */
public interface MRGSGeoIpInfo {
    String getCity();

    String getCountry();

    String getRegion();
}
