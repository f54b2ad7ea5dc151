/*
 * Binds an owner, three helpers and a DisplayMetrics, so that a Long input can be passed with them
 * to no1.b for kind 0 or to no1.a for any other kind. This is the reverse of LongMapper's pairing
 * of kind and method.
 */
package app.dispatch3;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function1;

import yads.b85;
import yads.g81;
import yads.no1;
import yads.to1;
import yads.w52;

public final class MetricsLongMapper implements Function1 {
    public final int kind;
    public final to1 owner;
    public final b85 second;
    public final g81 third;
    public final w52 fourth;
    public final DisplayMetrics metrics;

    public MetricsLongMapper(to1 owner, b85 second, g81 third, w52 fourth, DisplayMetrics metrics, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke(Object boxedValue) {
        int kind = this.kind;
        b85 b85 = this.second;
        g81 g81 = this.third;
        w52 w52 = this.fourth;
        DisplayMetrics displayMetrics = this.metrics;
        // Unboxing to long means a null input throws NullPointerException here, before either no1
        // method runs. A non-Long input throws ClassCastException.
        long value = (Long) boxedValue;
        switch (kind) {
            case 0:
                return no1.b(this.owner, b85, g81, w52, displayMetrics, value);
            default:
                return no1.a(this.owner, b85, g81, w52, displayMetrics, value);
        }
    }
}
