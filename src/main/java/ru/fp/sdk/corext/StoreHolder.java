/*
 * Resolves a ChannelSender in two lazy steps, through the held provider and then its sender
 * holder; a value of the wrong type throws ClassCastException.
 */
package ru.fp.sdk.corext;

import lazyref.LazyHolder;

public final class StoreHolder {

    public final LazyHolder lazyState;

    public StoreHolder(LazyHolder lazyHolder) {
        this.lazyState = lazyHolder;
    }

    public final ChannelSender getStore() {
        return (ChannelSender) ((ChannelSenderProvider) lazyState.getValue()).sender.getValue();
    }
}
