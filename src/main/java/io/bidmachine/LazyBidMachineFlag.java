/*
 * Defers building a flag value until get() is called, then passes the stored Boolean to one of
 * three BidMachine factories chosen by kind: 0, 1, or any other number for the default one.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.Lazy;

public final class LazyBidMachineFlag implements Lazy {

    public final int kind;
    public final Boolean flag;

    public LazyBidMachineFlag(int kind, Boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return BidMachine.createFlagValue(this.flag);
            case 1:
                return BidMachine.createAlternateFlagValue(this.flag);
            default:
                return BidMachine.createDefaultFlagValue(this.flag);
        }
    }
}
