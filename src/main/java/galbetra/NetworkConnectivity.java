package galbetra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Wraps the system ConnectivityManager and reports the active network as a code. The code is 0
 * when there is no manager, no active network or no capabilities. It is 1 when the active network
 * has cellular transport and 2 for any other transport. stop does nothing here; subclasses
 * override it.
 */
public class NetworkConnectivity {
    public final ConnectivityManager connectivityManager;

    public NetworkConnectivity(Context context) {
        // "connectivity" is Context.CONNECTIVITY_SERVICE; a null result is logged once, and every
        // later query returns 0.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.connectivityManager = connectivityManager;
        if (connectivityManager == null) {
            UnityLog.log(6, "NetworkConnectivity: ConnectivityManager not found");
        }
    }

    public int getNetworkType() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            return 0;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return 0;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return 0;
        }
        // Transport 0 is NetworkCapabilities.TRANSPORT_CELLULAR; for example, a Wi-Fi-only network
        // yields 2.
        return networkCapabilities.hasTransport(0) ? 1 : 2;
    }

    public void stop() {
    }
}
