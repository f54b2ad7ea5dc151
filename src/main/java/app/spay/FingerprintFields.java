/*
 * Holds the fingerprint field identifiers of e_2 in one fixed order in a static list, with a
 * singleton INSTANCE that carries no other state.
 */
package app.spay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zone.bi.mobile.fingerprint.api.e_2;

public final class FingerprintFields {
    public static final FingerprintFields INSTANCE = new FingerprintFields();

    /**
     * There are 52 entries, and TIMESTAMP and Timestamp are separate constants that both appear.
     * Wrapping Arrays.asList in an ArrayList makes the list resizable. Because FIELDS is a single
     * static list, any entry a caller adds or removes is seen by every other reader.
     */
    public static final List<e_2> FIELDS = new ArrayList<>(Arrays.asList(
        e_2.UnknownSources,
        e_2.DeveloperTools,
        e_2.g,
        e_2.Emulator,
        e_2.TIMESTAMP,
        e_2.DeviceModel,
        e_2.DeviceSystemName,
        e_2.DeviceSystemVersion,
        e_2.Languages,
        e_2.ScreenSize,
        e_2.AppKey,
        e_2.SDK_VERSION,
        e_2.Compromised,
        e_2.MultitaskingSupported,
        e_2.OS_ID,
        e_2.S,
        e_2.T,
        e_2.U,
        e_2.X,
        e_2.W,
        e_2.Y,
        e_2.Z,
        e_2.a0,
        e_2.b0,
        e_2.Timestamp,
        e_2.RSA_ApplicationKey,
        e_2.AgentBrand,
        e_2.AgentBootTime,
        e_2.TimeZone,
        e_2.SupportedAPILevel,
        e_2.OSCodeName,
        e_2.AgentAppInfo,
        e_2.OSFontsNumber,
        e_2.OSFontsHash,
        e_2.ScreenColorDepth,
        e_2.TimeZoneDSTOffset,
        e_2.SimCard,
        e_2.AgentConnectionType,
        e_2.LocalIPv4,
        e_2.LocalIPv6,
        e_2.DnsIP,
        e_2.RdpConnection,
        e_2.RdpConnectionDuration,
        e_2.AccessibilityServices,
        e_2.AuthenticationInfo,
        e_2.ShareScreen,
        e_2.ShareScreenInfo,
        e_2.Debugger,
        e_2.VpnConnection,
        e_2.BootId,
        e_2.BootCount,
        e_2.LocationHash
    ));
}
