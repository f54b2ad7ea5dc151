/*
 * Serves as a no-argument Kotlin Function0 whose invoke picks one fixed result by the kind given
 * at construction. Kinds 0 to 18 delegate to static factory methods. Kinds 19 and 20 construct new
 * objects on each call. Kinds 21, 22 and 24 return message strings, kind 23 always throws, and
 * kinds 25 to 27 return theme constants. Kind 28 and every kind outside the listed cases return
 * Unit.INSTANCE, so an instance always yields the same branch.
 */
package app.dispatch3;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme.AppColors;
import app.theme.DefaultFontFamily;
import app.theme.ThemeDefaults;
import yads.ux2;
import yads.vg5;
import yads.vp;
import yads.vr2;
import yads.vu0;
import yads.vx2;
import yads.wb1;
import yads.wj2;
import yads.xl2;
import yads.zy1;

public final class FactoryProvider implements Function0 {
    public final int kind;

    public FactoryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ux2.b();
            case 1:
                return ux2.j();
            case 2:
                return vg5.h();
            case 3:
                return vp.a();
            case 4:
                return vr2.a();
            case 5:
                return vu0.h();
            case 6:
                return vu0.e();
            case 7:
                return vu0.g();
            case 8:
                return vu0.f();
            case 9:
                return vu0.c();
            case 10:
                return vu0.d();
            case 11:
                return vu0.a();
            case 12:
                return vu0.b();
            case 13:
                return vu0.i();
            case 14:
                return vx2.b();
            case 15:
                return wb1.a();
            case 16:
                return wj2.b();
            case 17:
                return xl2.a();
            case 18:
                // The cast on the null argument selects which zy1.a overload the call binds to.
                return zy1.a((kotlinx.coroutines.a0_2) null);
            case 19:
                return new games.my.mrgs.age.gate.internal.o_2();
            case 20: {
                // Builds a fresh builder on every call, so each kind 20 invocation returns a new
                // v_2. Both timeout fields come from a_2.b, called with the field name, 30000 and
                // TimeUnit.SECONDS. Two y_2 instances are then added before the builder is handed
                // to the v_2 constructor.
                games.my.mrgs.internal.api.u_2 builder = new games.my.mrgs.internal.api.u_2();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.a = games.my.mrgs.internal.api.a_2.b("connectTimeout", 30000L, unit);
                builder.b = games.my.mrgs.internal.api.a_2.b("readTimeout", 30000L, unit);
                builder.a(new games.my.mrgs.internal.api.y_2(0));
                builder.a(new games.my.mrgs.internal.api.y_2((byte) 0, 2));
                return new games.my.mrgs.internal.api.v_2(builder);
            }
            case 21:
                return "projectId cannot be null or empty";
            case 22:
                return "projectSecret cannot be null or empty";
            case 23:
                // Kind 23 never returns a value: every invoke with it throws
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 24: {
                // the read forces the bridge class to initialize
                CopyOnWriteArrayList list = io.bidmachine.iab.bridge.a_2.a;
                return "handleJsCommand not found";
            }
            case 25:
                return AppColors.DEFAULT;
            case 26:
                return ThemeDefaults.THEME_SPEC;
            case 27:
                return DefaultFontFamily.FAMILY;
            case 28:
                return Unit.INSTANCE;
            // Kind 28 and any unlisted kind both fall back to Unit.INSTANCE, so no kind outside
            // the listed cases throws.
            default:
                return Unit.INSTANCE;
        }
    }
}
