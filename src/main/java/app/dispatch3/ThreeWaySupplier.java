/*
 * Wraps a ki1 instance as a no-argument function: kind 0 returns ki1.a(source), kind 1 returns
 * ki1.b(source), and any other kind returns ki1.c(source).
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.ki1;

public final class ThreeWaySupplier implements Function0 {

    public final int kind;
    public final ki1 source;

    public ThreeWaySupplier(ki1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ki1.a(source);
            case 1:
                return ki1.b(source);
            default:
                return ki1.c(source);
        }
    }
}
