/*
 * A ConnectivityManager network callback whose behaviour depends on kind. Only kind 3 does
 * anything: it writes the owner's networkType, and every other kind ignores both callbacks.
 */
package coil.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import galbetra.NetworkCallbackConnectivity;

/**
 * Network callback shared by several owners; the int picks whose callback it is.
 */
public final class f_2 extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Kind 3 needs owner to be a NetworkCallbackConnectivity, or the cast throws. Transport 0
        // gives networkType 1, and any other transport gives 2.
        if (kind == 3) {
            ((NetworkCallbackConnectivity) owner).networkType = networkCapabilities.hasTransport(0) ? 1 : 2;
        }
    }

    @Override
    public void onLost(Network network) {
        // When the network is lost, networkType goes back to 0.
        if (kind == 3) {
            ((NetworkCallbackConnectivity) owner).networkType = 0;
        }
    }
}
