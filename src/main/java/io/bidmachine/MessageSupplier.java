/*
 * Defers building a value chosen by kind. Kind 0 builds BuildInfo from a Context. Kind 2 gives an
 * initialization text with the network SDK and adapter versions. Kind 3 gives a text naming a
 * TrackEventType. Any other kind, 1 included, gives a text with a NetworkConfig's network key.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.utils.lazy.Lazy;

public final class MessageSupplier implements Lazy, MessageSource {

    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind, because get() casts it without checks. A mismatch
     * throws ClassCastException.
     */
    public MessageSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.bidmachine.utils.lazy.Lazy
    public Object get() {
        switch (this.kind) {
            case 0:
                return BuildInfo.create((Context) this.target);
            case 2:
                NetworkAdapter networkAdapter = (NetworkAdapter) this.target;
                return com.ironsource.ei_2.k("Initialization completed: ", networkAdapter.obtainNetworkSdkVersion(), ", ",
                        networkAdapter.getAdapterVersion());
            case 3:
                TrackEventType trackEventType = (TrackEventType) this.target;
                return "Dispatching event to server - " + trackEventType;
            default:
                return androidx.compose.foundation.text.m_2.o("Load network from json config completed successfully: ",
                        ((NetworkConfig) this.target).getNetworkKey());
        }
    }
}
