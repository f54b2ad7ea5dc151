/*
 * Packs many unrelated two-argument callbacks into one Function2. The constructor stores a
 * captured object and an opcode. Each invoke casts the captured object and both arguments to the
 * types that opcode expects, then either forwards them to a static helper or runs short inline
 * logic. Opcodes 0 to 14 each have their own branch, and any other value reaches the default
 * branch. The casts are unchecked, so arguments of the wrong type for the stored opcode fail with
 * ClassCastException at the first mismatching cast.
 */
package androidx.navigation.compose;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import com.eltenix.analytics.unitywrapper.DTDAnalyticsUnity;
import com.eltenix.analytics.unitywrapper.IGetterLogData;

import coroutines.ScopedCoroutine;

import games.my.mrgs.gdpr.internal.GdprPrivacyBridge;
import games.my.mrgs.utils.optional.BiConsumer;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.d1_2;
import kotlinx.coroutines.e1_2;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.l1_2;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.passport.i1_2;
import ru.evtatia.sdk.kassa.payments.contract.z0_2;
import ru.evtatia.sdk.kassa.payments.model.q0_2;

import ui.ButtonComposables;

import util.Requirements;

import yads.cd1;
import yads.hx2;
import yads.jw2;
import yads.l22;
import yads.o12;
import yads.pe2;
import yads.px2;
import yads.r12;
import yads.x8_2;

public final class l_2 implements Function2 {
    /**
     * Selects the branch that invoke runs; it is fixed at construction, so one instance always
     * behaves as the same callback.
     */
    public final int c;
    /**
     * Captured object whose expected type depends on c, for example an IGetterLogData for opcode 1
     * or a SafeCollector for opcode 10.
     */
    public final Object d;

    public l_2(Object captured, int opcode) {
        this.c = opcode;
        this.d = captured;
    }

    /**
     * The middle int is accepted but never stored, so this overload behaves exactly like the
     * two-argument constructor.
     */
    public l_2(Object captured, int ignored, int opcode) {
        this.c = opcode;
        this.d = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (c) {
            // Opcodes 0, 11 and the default branch each treat arg1 as a Composer and ignore arg2.
            // They pass the captured value, the Composer and n_2.W(1) to a helper, then return
            // Unit.
            case 0: {
                u_2 navigator = (u_2) d;
                Composer composer = (Composer) arg1;
                s_2.a(navigator, composer, androidx.compose.runtime.n_2.W(1));
                return Unit.INSTANCE;
            }
            // Opcodes 1 to 7 and opcode 9 only cast and forward. The captured object and both
            // arguments go to a static a method, and its result is returned unchanged.
            case 1: {
                IGetterLogData getter = (IGetterLogData) d;
                Integer eventId = (Integer) arg1;
                String data = (String) arg2;
                return DTDAnalyticsUnity.a(getter, eventId, data);
            }
            case 2: {
                o12 logger = (o12) d;
                Exception problem = (Exception) arg1;
                Function0 factory = (Function0) arg2;
                return cd1.a(logger, problem, factory);
            }
            case 3: {
                hx2 level = (hx2) d;
                String filter = (String) arg1;
                x8_2 subscriber = (x8_2) arg2;
                return hx2.a(level, filter, subscriber);
            }
            case 4: {
                jw2 level = (jw2) d;
                String filter = (String) arg1;
                x8_2 subscriber = (x8_2) arg2;
                return jw2.a(level, filter, subscriber);
            }
            case 5: {
                pe2 views = (pe2) d;
                l22 left = (l22) arg1;
                l22 right = (l22) arg2;
                return pe2.a(views, left, right);
            }
            case 6: {
                px2 level = (px2) d;
                String filter = (String) arg1;
                x8_2 subscriber = (x8_2) arg2;
                return px2.a(level, filter, subscriber);
            }
            case 7: {
                r12 agents = (r12) d;
                List oldList = (List) arg1;
                List newList = (List) arg2;
                return r12.a(agents, oldList, newList);
            }
            // Adapts a (g_2, Exception) callback to the (Boolean, Exception) shape of another l_2.
            // The Boolean is true only when no exception arrived and the info object is non-null:
            // (info, null) gives true, while (info, err) or (null, null) give false. The exception
            // is forwarded either way.
            case 8: {
                l_2 dispatcher = (l_2) d;
                games.my.mrgs.gdpr.internal.g_2 complianceInfo = (games.my.mrgs.gdpr.internal.g_2) arg1;
                Exception exc = (Exception) arg2;
                dispatcher.invoke(Boolean.valueOf(exc == null && complianceInfo != null), exc);
                return Unit.INSTANCE;
            }
            case 9: {
                BiConsumer consumer = (BiConsumer) d;
                Boolean first = (Boolean) arg1;
                Exception second = (Exception) arg2;
                return GdprPrivacyBridge.a(consumer, first, second);
            }
            // Acts as one step of a fold over a coroutine context. arg1 is the running count of
            // elements that matched collectContext so far, and arg2 is the next element. A
            // matching element adds one to the count.
            case 10: {
                SafeCollector collector = (SafeCollector) d;
                int sum = ((Integer) arg1).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) arg2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element oldElement = collector.collectContext.get(key);
                // The job element gets its own check: the emitting job may sit below scoped
                // coroutines, so the code walks upward from it before comparing it with the
                // collector's job.
                if (key == d1_2.c) {
                    e1_2 oldJob = (e1_2) oldElement;
                    e1_2 parent = (e1_2) element;
                    // Climb through scoped coroutines until the collecting job or a non-scoped job is reached.
                    while (parent != null && parent != oldJob && parent instanceof ScopedCoroutine) {
                        // Reads the parent handle through the l1_2.d accessor. A missing handle
                        // sets parent to null, which ends the walk.
                        Object handle = l1_2.d.get((ScopedCoroutine) parent);
                        parent = handle == null ? null : ((kotlinx.coroutines.n_2) handle).getParent();
                    }
                    // If the walk stopped anywhere other than the collector's own job, the
                    // emission came from another coroutine, so it is rejected with
                    // IllegalStateException.
                    if (parent != oldJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of " + parent + ", expected child of " + oldJob + ".\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The job counts toward the total only when the collecting context has one. If
                    // oldJob is null, the check above forces parent to be null too, and the count
                    // stays as it is.
                    if (oldJob != null) return sum + 1;
                    else return sum;
                }
                // Any other element that is not the very object stored under the same key returns
                // Integer.MIN_VALUE instead of a count.
                if (element != oldElement) return Integer.MIN_VALUE;
                return sum + 1;
            }
            case 11: {
                String label = (String) d;
                Composer composer = (Composer) arg1;
                ButtonComposables.Label(label, composer, androidx.compose.runtime.n_2.W(1));
                return Unit.INSTANCE;
            }
            // Routes an OAuth result to store.e.d. A true flag wraps the provider in h_2, and a
            // false flag wraps it in i1_2. Calling getClass() on provider throws
            // NullPointerException early if provider is null.
            case 12: {
                ru.evtatia.sdk.march.i store = (ru.evtatia.sdk.march.i) d;
                OauthServiceProvider provider = (OauthServiceProvider) arg1;
                boolean success = ((Boolean) arg2).booleanValue();
                provider.getClass();
                if (success) {
                    store.e.d(new ru.evtatia.sdk.auth.passport.h_2(provider));
                } else {
                    store.e.d(new i1_2(provider));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ru.evtatia.sdk.kassa.payments.contract.x_2 contract = (ru.evtatia.sdk.kassa.payments.contract.x_2) d;
                String requestKey = (String) arg1;
                Bundle bs = (Bundle) arg2;
                // These getClass() calls act as null checks, so a null key, a null bundle or a
                // missing extra throws NullPointerException before the cast.
                requestKey.getClass();
                bs.getClass();
                Serializable resultRaw = bs.getSerializable("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.TOKENIZE_RESULT_EXTRA");
                resultRaw.getClass();
                ru.evtatia.sdk.kassa.payments.navigation.n_2 result = (ru.evtatia.sdk.kassa.payments.navigation.n_2) resultRaw;
                // Only the CANCEL result triggers an action, sending z0_2.a to the store held in
                // contract.g. Every other result is ignored.
                if (result == ru.evtatia.sdk.kassa.payments.navigation.n_2.CANCEL) {
                    ((ru.evtatia.sdk.march.i) contract.g.getValue()).e.d(z0_2.a);
                }
                return Unit.INSTANCE;
            }
            // Works as a comparator over two q0_2 items, using their a() types. If either type
            // fails the t check against the array in requirement.d, throwIllegalArgument is called
            // with "Failed requirement." and null is returned.
            case 14: {
                ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.d_2 scope = (ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.d_2) d;
                q0_2 iussue1 = (q0_2) arg1;
                q0_2 issue2 = (q0_2) arg2;
                io.bidmachine.iab.script.d_2 requirement = (io.bidmachine.iab.script.d_2) scope.d;
                ru.evtatia.sdk.kassa.payments.model.e_2 type1 = iussue1.a();
                ru.evtatia.sdk.kassa.payments.model.e_2 type2 = issue2.a();
                if (!kotlin.collections.x_2.t((ru.evtatia.sdk.kassa.payments.model.e_2[]) requirement.d, type1)) {
                    Requirements.throwIllegalArgument("Failed requirement.");
                    return null;
                }
                if (!kotlin.collections.x_2.t((ru.evtatia.sdk.kassa.payments.model.e_2[]) requirement.d, type2)) {
                    Requirements.throwIllegalArgument("Failed requirement.");
                    return null;
                }
                // Identical types return 0 directly. Otherwise the sign comes from
                // type1.compareTo(type2), so a sort orders items by that comparison.
                if (type1 == type2) return Integer.valueOf(0);
                return Integer.valueOf(type1.compareTo(type2));
            }
            // Reached by every opcode above 14 and any other unlisted value. It hands the captured
            // content, the Composer and n_2.W(1) to o_2.a, just as opcodes 0 and 11 do with their
            // own helpers.
            default: {
                ru.evtatia.sdk.two_fa.utils.a_2 content = (ru.evtatia.sdk.two_fa.utils.a_2) d;
                Composer composer = (Composer) arg1;
                ru.evtatia.sdk.yoopinning.o_2.a(content, composer, androidx.compose.runtime.n_2.W(1));
                return Unit.INSTANCE;
            }
        }
    }
}
