/*
 * Binds a JSONObject to a one-argument function. Kind 0 passes the object and the raw input. Any
 * other kind casts the input to String and passes it before the object.
 */
package app.callbacks;

import com.eltenix.analytics.unitywrapper.DTDUserCardUnity;
import com.ironsource.Md;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonDispatchFunction implements Function1 {
    public final JSONObject json;
    public final int kind;

    public JsonDispatchFunction(JSONObject json, int kind) {
        this.kind = kind;
        this.json = json;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return DTDUserCardUnity.a(this.json, input);
            default:
                return Md.a((String) input, this.json);
        }
    }
}
