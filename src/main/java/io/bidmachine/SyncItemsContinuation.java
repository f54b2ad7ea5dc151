/*
 * Acts on an InitData once it is available. Kind 0 passes the response and its stored session id,
 * together with the current session id, to the SDK held by the ResultDispatcher; any other kind
 * registers each ad network listed in the response.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.protobuf.AdNetwork;

import java.util.List;

public final class SyncItemsContinuation implements Executable {

    public final ResultDispatcher holder;
    public final int kind;

    public SyncItemsContinuation(@NonNull ResultDispatcher holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // kind 0 hands the init response to the SDK, any other kind registers its ad networks
    @Override
    public final void execute(Object data) {
        switch (this.kind) {
            case 0:
                InitData initData = (InitData) data;
                // holder.target must be a BidMachineSdk, since both branches cast it unchecked.
                BidMachineSdk sdk = (BidMachineSdk) this.holder.target;
                sdk.handleInitResponse(SessionManager.get().getSessionId(), initData.initResponse, initData.sessionId);
                return;
            default:
                InitData responseData = (InitData) data;
                BidMachineSdk bidMachineSdk = (BidMachineSdk) this.holder.target;
                Context context = bidMachineSdk.context;
                // Without an SDK context nothing is registered and the call returns quietly.
                if (context != null) {
                    List<AdNetwork> adNetworksList = responseData.initResponse.getAdNetworksList();
                    // A null list is skipped; an empty one registers nothing.
                    if (adNetworksList != null) {
                        for (AdNetwork adNetwork : adNetworksList) {
                            NetworkRegistry.registerInitNetwork(context, adNetwork);
                        }
                    }
                }
                return;
        }
    }
}
