/*
 * Exposes one of two static tx2 accessors, applied to a captured owner, as a no-argument Kotlin
 * function. Kind 0 calls tx2.b, and any other kind, negatives included, calls tx2.a.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.tx2;

public final class TxValueSupplier implements Function0 {
    public final int kind;
    public final tx2 owner;
    
    public TxValueSupplier(final tx2 owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return tx2.a(this.owner);
            }
            case 0: {
                return tx2.b(this.owner);
            }
        }
    }
}
