/*
 * Reads one Wi-Fi value from WifiManager, chosen by type: the channel number of the current
 * connection, the connected network's SSID, or the signal strength. Each is returned as a String.
 * The channel branch reports "0" when it cannot map the frequency. The SSID and signal branches
 * call throwIllegalStateException with the failed condition's text when data is missing.
 */
package fingerprint.collect;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.compose.animation.core.PreconditionsKt;

import java.io.Serializable;

public final class WifiProbe extends ParameterCollector {
    public final int type;
    public final WifiManager wifiManager;

    public WifiProbe(WifiManager wifiManager, int i) {
        // Type 1 maps to SSID and type 2 to x, and every other value, including 0, maps to y.
        super(i != 1 ? i != 2 ? zone.bi.mobile.fingerprint.api.e_2.y : zone.bi.mobile.fingerprint.api.e_2.x : zone.bi.mobile.fingerprint.api.e_2.SSID);
        this.type = i;
        this.wifiManager = wifiManager;
    }

    @Override
    public final Serializable compute() {
        String str;
        switch (this.type) {
            case 0:
                // Maps the connection frequency in MHz to its Wi-Fi channel number.
                WifiManager wifiManager = this.wifiManager;
                // A null WifiManager is treated as frequency 0, which falls through to "0".
                switch (wifiManager != null ? wifiManager.getConnectionInfo().getFrequency() : 0) {
                    // On 2.4 GHz, channels 1 to 13 sit at 2407 + 5 × channel MHz, so 2437 gives 6.
                    case 2412:
                        str = "1";
                        break;
                    case 2417:
                        str = "2";
                        break;
                    case 2422:
                        str = "3";
                        break;
                    case 2427:
                        str = "4";
                        break;
                    case 2432:
                        str = "5";
                        break;
                    case 2437:
                        str = "6";
                        break;
                    case 2442:
                        str = "7";
                        break;
                    case 2447:
                        str = "8";
                        break;
                    case 2452:
                        str = "9";
                        break;
                    case 2457:
                        str = "10";
                        break;
                    case 2462:
                        str = "11";
                        break;
                    case 2467:
                        str = "12";
                        break;
                    case 2472:
                        str = "13";
                        break;
                    // Channel 14 does not follow the 5 MHz spacing, so 2484 is listed on its own.
                    case 2484:
                        str = "14";
                        break;
                    // On 5 GHz, the channel is (frequency − 5000) / 5, so 5180 gives 36 and 5320
                    // gives 64.
                    case 5180:
                        str = "36";
                        break;
                    case 5190:
                        str = "38";
                        break;
                    case 5200:
                        str = "40";
                        break;
                    case 5210:
                        str = "42";
                        break;
                    case 5220:
                        str = "44";
                        break;
                    case 5230:
                        str = "46";
                        break;
                    case 5240:
                        str = "48";
                        break;
                    case 5260:
                        str = "52";
                        break;
                    case 5280:
                        str = "56";
                        break;
                    case 5300:
                        str = "60";
                        break;
                    case 5320:
                        str = "64";
                        break;
                    // This block covers channels 100 to 140 in steps of 4, for example (5500 −
                    // 5000) / 5 = 100.
                    case 5500:
                        str = "100";
                        break;
                    case 5520:
                        str = "104";
                        break;
                    case 5540:
                        str = "108";
                        break;
                    case 5560:
                        str = "112";
                        break;
                    case 5580:
                        str = "116";
                        break;
                    case 5600:
                        str = "120";
                        break;
                    case 5620:
                        str = "124";
                        break;
                    case 5640:
                        str = "128";
                        break;
                    case 5660:
                        str = "132";
                        break;
                    case 5680:
                        str = "136";
                        break;
                    case 5700:
                        str = "140";
                        break;
                    // The upper block starts at 5745, which gives (5745 − 5000) / 5 = 149, and
                    // runs to 165 in steps of 4.
                    case 5745:
                        str = "149";
                        break;
                    case 5765:
                        str = "153";
                        break;
                    case 5785:
                        str = "157";
                        break;
                    case 5805:
                        str = "161";
                        break;
                    case 5825:
                        str = "165";
                        break;
                    // Any unlisted frequency, such as a 6 GHz one, is reported as channel "0".
                    default:
                        str = "0";
                        break;
                }
                return str;
            case 1:
                WifiManager ssidWifiManager = this.wifiManager;
                if (ssidWifiManager == null) {
                    // Each failed check passes its own condition text, so the message shows which
                    // step failed.
                    PreconditionsKt.throwIllegalStateException("mWifiManager == null");
                    return null;
                }
                WifiInfo connectionInfo = ssidWifiManager.getConnectionInfo();
                if (connectionInfo == null) {
                    PreconditionsKt.throwIllegalStateException("wifiInfo == null");
                    return null;
                } else if (connectionInfo.getSupplicantState() != SupplicantState.COMPLETED) {
                    PreconditionsKt.throwIllegalStateException("wifiInfo.getSupplicantState() != SupplicantState.COMPLETED");
                    return null;
                } else {
                    String ssid = connectionInfo.getSSID();
                    if (ssid != null) {
                        // Android returns a UTF-8 SSID wrapped in double quotes, so "Home" with
                        // quotes becomes Home. Quotes inside the name are removed as well.
                        ssid = ssid.replace("\"", "");
                    }
                    // "<unknown ssid>" is the text Android reports when the network name is not
                    // available, and it is rejected like null.
                    if (ssid == null || ssid.equals("<unknown ssid>")) {
                        PreconditionsKt.throwIllegalStateException("ssid == null || ssid.equals(UNKNOWN_SSID)");
                        return null;
                    }
                    return ssid;
                }
            default:
                WifiManager rssiWifiManager = this.wifiManager;
                if (rssiWifiManager != null) {
                    // RSSI is in dBm and usually negative, so -60 is returned as "-60".
                    return String.valueOf(rssiWifiManager.getConnectionInfo().getRssi());
                }
                PreconditionsKt.throwIllegalStateException("mWifiManager == null");
                return null;
        }
    }
}
