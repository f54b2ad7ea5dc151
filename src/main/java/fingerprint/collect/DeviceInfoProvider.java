/*
 * Produces one device or network attribute per instance, chosen by the integer mode given at
 * construction, for a ProviderBase field. getValue switches on mode: some cases scan network
 * interfaces, some read Build, Locale, TimeZone or SystemClock, and some return fixed values or
 * throw. Mode 4 throws ZeroValueHash from getValue and supplies its value through getHash instead,
 * while every other mode leaves getHash to ProviderBase. Any Throwable raised inside getValue,
 * checked or not, is rethrown unchanged through sneakyThrow, so callers see ProviderException and
 * ZeroValueHash exactly as thrown.
 */
package fingerprint.collect;

import android.os.Build;
import android.os.SystemClock;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;

import zone.bi.mobile.fingerprint.api.DataType;

public final class DeviceInfoProvider extends ProviderBase {
    /**
     * Selects the branch in getValue and getHash; a value outside 0 to 14 makes getValue throw
     * ProviderException.
     */
    public final int mode;

    public DeviceInfoProvider(DataType field, int mode) {
        super(field);
        this.mode = mode;
    }

    @Override
    public final Serializable getValue() {
        try {
            String result;
            final String value;
            int sdk;

            switch (mode)
            {
                case 0: // first non-loopback IPv6 address
                    result = "";

                    // Walks every interface and its addresses in enumeration order and returns at
                    // the first non-loopback IPv6 address, so later addresses are never examined.
                    try {
                        for (final Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements();) {
                            final NetworkInterface cur = interfaces.nextElement();

                            for (final Enumeration<InetAddress> addrs = cur.getInetAddresses(); addrs.hasMoreElements();) {
                                final InetAddress addr = addrs.nextElement();

                                if (!(addr instanceof Inet6Address)) {
                                    continue;
                                }

                                if (addr.isLoopbackAddress()) {
                                    continue;
                                }

                                final String addrString = addr.getHostAddress();

                                // Only the text before the first '%' is kept, so fe80::1%wlan0
                                // becomes fe80::1; an address string without '%' leaves result at
                                // its initial value.
                                if (addrString != null) {
                                    try {
                                        if (!addrString.isEmpty() && addrString.contains("%")) {
                                            result = addrString.substring(0, addrString.indexOf('%'));
                                        }
                                    } catch (Error ex) {
                                        result = addrString;
                                    }
                                }

                                return result;
                            }
                        }
                    } catch (SocketException ex) {
                        // A SocketException from the enumeration is wrapped, keeping its message
                        // and cause.
                        throw new ProviderException(ex.getMessage(), ex);
                    }
                    // Reached when the enumeration is empty or no interface has a non-loopback
                    // IPv6 address.
                    throw new ProviderException("Uncaught exception");
                case 1:
                    return "";
                case 2:
                    // Picks the digest by SDK level, testing from 35 downward; levels 26 and 27
                    // share one branch, and every other level, including any above 35 or below 26,
                    // takes the final else.
                    sdk = Build.VERSION.SDK_INT;

                    if (sdk == 35) {
                        value = ShowCallback.digest(new byte[]{});
                    } else if (sdk == 34) {
                        value = ShowCallback.digest(new byte[]{});
                    } else if (sdk == 33) {
                        value = ShowCallback.digest(new byte[]{});
                    } else {
                        if (sdk == 32) {
                            value = ShowCallback.digest(new byte[]{});
                        } else {
                            if (sdk == 31) {
                                value = ShowCallback.digest(new byte[]{});
                            } else {
                                if (sdk == 30) {
                                    value = ShowCallback.digest(new byte[]{});
                                } else {
                                    if (sdk == 29) {
                                        value = ShowCallback.digest(new byte[]{});
                                    } else {
                                        if (sdk == 28) {
                                            value = ShowCallback.digest(new byte[]{});
                                        } else {
                                            if (sdk != 26 && sdk != 27) {
                                                value = ShowCallback.digest(new byte[]{});
                                            } else {
                                                value = ShowCallback.digest(new byte[]{});
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return value;
                case 3: // locale
                    // Locale.toString joins language and country with an underscore, for example
                    // en_US.
                    String language = Locale.getDefault().toString();
                    return language;
                case 4: // only the hash is reported
                    // Mode 4 has no value of its own here; getHash supplies what is reported for
                    // it.
                    throw new ZeroValueHash("ignored");
                case 5: // daylight saving offset in minutes
                    TimeZone location = TimeZone.getDefault();

                    Date currentDate = new Date();

                    // getDSTSavings is in milliseconds, so a one-hour saving of 3600000 ms becomes
                    // 60; outside daylight time the result is 0.
                    long dstStartMillis = !location.inDaylightTime(currentDate) ? 0L : location.getDSTSavings() / (1000 * 60);

                    String valueOfDayLightTime = String.valueOf(dstStartMillis);

                    return valueOfDayLightTime;
                case 6: // device model
                    final String deviceModelId = android.os.Build.MODEL;

                    return ShowCallback.encodeString(deviceModelId);
                case 7: // uptime
                    // Milliseconds since boot, including deep sleep, truncated to whole seconds;
                    // for example 3723456 ms gives 3723.
                    long uptime = android.os.SystemClock.elapsedRealtime() / 1000L;

                    return String.valueOf(uptime);
                case 8: // utc offset
                    // getTimeInMillis is an absolute instant, so the calendar's GMT zone does not
                    // change it; only the default zone's offset at that instant, daylight saving
                    // included, matters.
                    final Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());

                    final int offset = TimeZone.getDefault().getOffset(c.getTimeInMillis());

                    // Integer division truncates toward zero: UTC+5:30 is 19800000 ms and gives
                    // 330, UTC-3 gives -180.
                    String utcOffset = Long.toString((long) (offset / (1000 * 60)));

                    return utcOffset;
                case 9: // osName
                    return "Android";
                case 10:
                    // Returned as a Boolean rather than text, unlike the other cases.
                    return true;
                case 11: // SDK version
                    Object securityPatch;
                    // Reads the SDK level and gives the same text as mode 13, for example "33".
                    securityPatch = Build.VERSION.SDK_INT;
                    return String.valueOf(securityPatch);
                case 12: // model if it starts with the manufacturer, else the manufacturer
                    String manufacturer = android.os.Build.MANUFACTURER;
                    String model = android.os.Build.MODEL;
                    // Locale.ROOT keeps locale-specific case rules, such as the Turkish dotted i,
                    // from changing the comparison; for example manufacturer samsung and model
                    // SAMSUNG-SM-G900 reports the model.
                    if (model.toLowerCase( Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT)))
                        return ShowCallback.encodeString(model);
                    else
                        return ShowCallback.encodeString(manufacturer);
                case 13: // SDK version
                    int osVersion = Build.VERSION.SDK_INT;
                    return Integer.toString(osVersion);
                case 14: // first non-loopback IPv4 address
                    result = "";

                    try {
                        // Same scan as mode 0 but for IPv4; the first non-loopback IPv4 address is
                        // returned whole, since IPv4 host strings carry no '%' suffix.
                        for (final Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements();) {
                            final NetworkInterface cur = interfaces.nextElement();

                            for (final Enumeration<InetAddress> addrs = cur.getInetAddresses(); addrs.hasMoreElements();) {
                                final InetAddress addr = addrs.nextElement();
                                if (!(addr instanceof Inet4Address)) {
                                    continue;
                                }

                                if (addr.isLoopbackAddress()) {
                                    continue;
                                }

                                final String addrString = addr.getHostAddress();
                                // A null host string is replaced by the initial result.
                                return addrString != null ? addrString : result;
                            }
                        }
                    } catch (SocketException ex) {
                        throw new ProviderException(ex.getMessage(), ex);
                    }
                    throw new ProviderException("Uncaught exception");
                default:
                    // Any mode without its own case ends here.
                    throw new ProviderException("Build.VERSION.SDK_INT >= Build.VERSION_CODES.O");
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was raised, ProviderException and ZeroValueHash included, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Serializable getHash() {
        switch (mode)
        {
            case 4:
                // Mode 4 reports the hash code of the inherited owner field as a decimal string;
                // this is the only value mode 4 ever yields.
                return String.valueOf(owner.hashCode());
            default:
                return super.getHash();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
