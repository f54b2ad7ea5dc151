package zone.bi.mobile.fingerprint.api;

/**
 * The fingerprint's property parameters, by the names that their providers give.
 */
public enum ParameterType {
    InstallationSource, VpnApps, Bssid, DisplayInfo, DisplayDensity, DisplayDensityDpi, ScaledDensity, SimCard
}
