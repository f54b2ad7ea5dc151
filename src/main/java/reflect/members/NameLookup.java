/*
 * Function1 over Name that forwards to one of two lookups on the owner: kind 0 calls
 * owner.N(name), any other kind owner.O(name).
 */
package reflect.members;

import kotlin.jvm.functions.Function1;

import names.Name;

public final class NameLookup implements Function1 {
    public final int kind;
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2 owner;

    public NameLookup(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Name name = (Name) arg;
        switch (kind) {
            case 0:
                // Both branches reject a null name with NullPointerException before forwarding.
                name.getClass();
                return this.owner.N(name);

            default:
                name.getClass();
                return this.owner.O(name);
        }
    }
}
