/*
 * Holds an owner and three fixed values and, on each invoke, passes them along with the incoming
 * value to dq1.a when kind is 0, or to dq1.b for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.bq1;
import yads.dq1;
import yads.gq1;
import yads.w52;

public final class ChainedInvoker implements Function1 {
    public final int kind;
    public final dq1 owner;
    public final gq1 first;
    public final bq1 second;
    public final w52 third;

    public ChainedInvoker(dq1 owner, gq1 first, bq1 second, w52 third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value) {
        // The final fields are passed as the same references on every call, so all invocations of
        // one instance share those three objects.
        switch (this.kind) {
            case 0:
                return dq1.a(this.owner, this.first, this.second, this.third, value);
            default:
                return dq1.b(this.owner, this.first, this.second, this.third, value);
        }
    }
}
