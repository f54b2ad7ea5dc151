/*
 * Defers building a message that names a bid token's id. Kind 0 prefixes the id with "BidTokenId -
 * " and any other kind with "BidToken expired - ". The id is read at get() time, and the prefix
 * and id are passed to m_2.o.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.Lazy;

public final class BidTokenSupplier implements Lazy {

    public final int kind;
    public final BidToken token;

    public BidTokenSupplier(BidToken bidToken, int i) {
        this.kind = i;
        this.token = bidToken;
    }

    @Override // io.bidmachine.utils.lazy.Lazy
    public final Object get() {
        String id;
        String prefix;
        switch (this.kind) {
            case 0:
                id = this.token.getId();
                prefix = "BidTokenId - ";
                break;
            default:
                id = this.token.getId();
                prefix = "BidToken expired - ";
                break;
        }
        return androidx.compose.foundation.text.m_2.o(prefix, id);
    }
}
