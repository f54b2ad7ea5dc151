/*
 * Runs one small task picked by kind, casting target to the type that kind expects: 0 closes a
 * full-screen ad, 1 to 4 hand the target to other helpers or callbacks, and any other value sets
 * the IFA on an InitRequest builder to a fixed constant. A target of the wrong type throws
 * ClassCastException.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.InitRequest;

public final class MainThreadTaskRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public MainThreadTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BidMachineAd ad = ((d0_2) target).b;
                AdListener adListener = ad.listener;

                // The close notice goes only to an AdFullScreenListener and carries whether finish
                // was tracked; destroy follows, with or without a listener, when duplicate showing
                // is disabled.
                if (adListener != null && adListener instanceof AdFullScreenListener) {
                    ad.log("notify AdClosed");
                    ((AdFullScreenListener) adListener).onAdClosed(ad, ad.isFinishTracked.get());
                }
                if (ad.isDuplicateShowDisabled()) {
                    ad.log("duplicate showing is disabled, starting destroy internally");
                    ad.destroy();
                }
                break;
            }
            case 1:
                AdCridThreadHandler.a(((AdCridThreadHandler) target));
                break;
            case 2:
                AdRequest.d(((Context) target));
                break;
            case 3:
                NetworkRegistry.b(((NetworkRegistryCallback) target));
                break;
            case 4:
                ((InitializationCallback) target).onInitialized();
                break;
            default:{
                ((InitRequest.Builder) target).setIfa("00000000-0000-0000-0000-000000000000");
                break;
            }
        }
    }
}
