/*
 * Wraps a flag getter as a one-argument function. Each call casts its input to Boolean and passes
 * it, with the stored getter, to one of two static a methods, chosen by kind.
 */
package app.callbacks;

import com.eltenix.analytics.unitywrapper.DTDAnalyticsUnity;
import com.eltenix.analytics.unitywrapper.DTDSubscriptions;
import com.eltenix.analytics.unitywrapper.IGetterBool;

import kotlin.jvm.functions.Function1;

public final class BooleanDispatchFunction implements Function1 {
    public final IGetterBool flag;
    public final int kind;

    public BooleanDispatchFunction(IGetterBool flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Kind 0 picks the first target, and any other kind, negative included, picks the second.
        // An input that is not a Boolean throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DTDAnalyticsUnity.a(this.flag, (Boolean) input);
            default:
                return DTDSubscriptions.a(this.flag, (Boolean) input);
        }
    }
}
