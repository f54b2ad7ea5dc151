package galbetra;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Reads the network type once at construction, stores it, and registers a default-network callback
 * built from this object. getNetworkType returns the stored field instead of querying the system
 * on each call. stop unregisters that callback.
 */
public final class NetworkCallbackConnectivity extends NetworkConnectivity {
    public final coil.network.f_2 networkCallback;
    public int networkType;

    public NetworkCallbackConnectivity(Context context) {
        super(context);
        // Stays 0 when there is no ConnectivityManager, so getNetworkType then reports 0.
        this.networkType = 0;
        this.networkCallback = new coil.network.f_2(this, 3);
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            return;
        }
        // Calls super explicitly: the overridden getNetworkType would return this field's current
        // 0 instead of the live value.
        this.networkType = super.getNetworkType();
        connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
    }

    @Override // galbetra.NetworkConnectivity
    public final int getNetworkType() {
        return this.networkType;
    }

    @Override // galbetra.NetworkConnectivity
    public final void stop() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            // With no manager nothing was registered, so there is nothing to unregister.
            return;
        }
        connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }
}
