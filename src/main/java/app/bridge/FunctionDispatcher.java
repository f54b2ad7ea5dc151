/*
 * Implements a single Function1 whose invoke casts its argument to the type that the fixed kind
 * expects and either reads a field from it, builds a wrapper around it, or forwards it to one
 * static helper. Because kind is final, each instance always takes the same case. Kinds 0 through
 * 28 have their own case, and every other value, negative ones included, takes the default branch
 * with a ke1 cast. An argument of the wrong type throws ClassCastException at the cast.
 */
package app.bridge;

import androidx.datastore.core.CorruptionException;

import com.eltenix.analytics.unitywrapper.DTDAnalyticsUnity;
import com.ironsource.Ed;
import com.ironsource.Pa;
import com.ironsource.T0;
import com.ironsource.Z3;
import com.ironsource.a3_2;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;
import com.ironsource.t_2;
import com.ironsource.ue;
import com.ironsource.x1_2;
import com.ironsource.yb_2;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import y2.z_2;

import yads.a61;
import yads.aa1;
import yads.ai1;
import yads.an1;
import yads.ap1;
import yads.jv0;
import yads.ke1;

/** Single-argument function whose behaviour is selected by {@code kind}. */
public final class FunctionDispatcher implements Function1 {
    /**
     * Chosen once at construction; it picks the branch in invoke on every call.
     */
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Builds a ViewModelHolder around the result of p_2.d. Kind 5 does the same with
                // the compose a_2 wrapper instead.
                return new ViewModelHolder(androidx.lifecycle.p_2.d((u2.c_2) obj));
            case 1:
                ((z_2) obj).c = true;
                return Unit.INSTANCE;
            case 2: {
                y2.q_2 destination = (y2.q_2) obj;
                y2.s_2 parent = destination.e;
                // Returns the field e only when it is non-null and its h.c equals the argument's
                // d.a. Otherwise it returns null. Kind 3 has the same body.
                return (parent == null || parent.h.c != destination.d.a) ? null : parent;
            }
            case 3: {
                y2.q_2 destination = (y2.q_2) obj;
                y2.s_2 parent = destination.e;
                return (parent == null || parent.h.c != destination.d.a) ? null : parent;
            }
            case 4:
                return ((y2.q_2) obj).d.a;
            case 5:
                return new androidx.navigation.compose.a_2(androidx.lifecycle.p_2.d((u2.c_2) obj));
            case 6:
                return ((y2.h_2) obj).h;
            case 7: {
                // Both casts throw ClassCastException on another type. If they succeed, the
                // iteration below leaves no result and the case returns null.
                y2.q_2 destination = ((y2.h_2) ((androidx.compose.animation.i) obj).b()).d;
                androidx.navigation.compose.h_2 composeDestination = (androidx.navigation.compose.h_2) destination;
                Iterator it = ru.evtatia.sdk.two_fa.net.a_2.g(composeDestination).iterator();
                while (it.hasNext()) {
                    y2.q_2 ancestor = (y2.q_2) it.next();
                }
                return null;
            }
            case 8:
                // Kinds 8 to 11 pass the string to four different DTDAnalyticsUnity helpers and
                // return their result unchanged.
                return DTDAnalyticsUnity.c(((String) obj));
            case 9:
                return DTDAnalyticsUnity.d(((String) obj));
            case 10:
                return DTDAnalyticsUnity.b(((String) obj));
            case 11:
                return DTDAnalyticsUnity.a(((String) obj));
            case 12:
                // Kinds 12 to 25 forward the cast argument to one static helper each, and the
                // helper's result becomes invoke's result.
                return Ed.b((T0) obj);
            case 13:
                return Pa.b((Pa) obj);
            case 14:
                return Z3.b((AdapterBaseWrapper) obj);
            case 15:
                return a3_2.b((JSONObject) obj);
            case 16:
                return t_2.d((JSONObject) obj);
            case 17:
                return t_2.c((JSONObject) obj);
            case 18:
                return ue.e((StackTraceElement) obj);
            case 19:
                return x1_2.d((Runnable) obj);
            case 20:
                return yb_2.b((Map.Entry) obj);
            case 21:
                return FullScreenWebViewDisplay.d((androidx.activity.t_2) obj);
            case 22:
                return UniversalRequestDataStoreProvider.b((CorruptionException) obj);
            case 23:
                return ServiceProvider.D1((ServicesRegistry) obj);
            case 24:
                return a61.a((String) obj);
            case 25:
                return aa1.a((String) obj);
            case 26:
                // Kinds 26 and 27 pass the argument without a cast, so these two never throw
                // ClassCastException here.
                return ai1.a(obj);
            case 27:
                return an1.a(obj);
            case 28:
                return ap1.a((jv0) obj);
            default:
                // Every kind not listed above lands here, including negative values and values
                // above 28.
                return ap1.a((ke1) obj);
        }
    }
}
