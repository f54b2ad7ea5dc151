package zone.bi.mobile.fingerprint.api;

/**
 * The fingerprint's parameters, by the names that its collectors give.
 */
public enum e_2 {
    AppKey, OSFontsNumber, OSFontsHash, CameraUse, DeveloperTools, PhoneESimInfo, VpnConnection,
    ScreenColorDepth, AccessibilityServices, PhoneNumbers, ScreenSize, OS_ID, GoogleID, BootCount,
    HardwareID, SIM_ID, Debugger, ApplicationMD5, ShareScreenInfo, SSID, x, y
}
