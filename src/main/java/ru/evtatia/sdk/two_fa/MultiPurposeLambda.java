/*
 * Packs many small one-argument functions into a single class, with kind selecting which body
 * runs. Kinds 0, 2 and 3 build animation specs from b_2.m(250, 6, null) that use kinds 1 and 5 as
 * their int mapping. Kinds 6 to 8 turn a response body into a failed Result, kind 9 registers five
 * JSON element names, and kind 10 formats a map entry. Kinds 11 and 12 unwrap a context, kinds 13
 * to 15 work on navigation types, and any other kind sets a builder flag.
 */
package ru.evtatia.sdk.two_fa;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.animation.s_2;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.internal.d0_2;

import ru.evtatia.sdk.auth.phone.confirm.presentation.DefaultsProvider;
import ru.evtatia.sdk.core_api.ProcessApiResponseBody;
import ru.evtatia.sdk.two_fa.exception.ProcessingRequestFailure2;

import wi.p_2;

import y2.q_2;
import y2.z_2;

public final class MultiPurposeLambda implements Function1 {
    public final int kind;

    public MultiPurposeLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each kind casts obj to the type its body expects, so an argument meant for another kind
        // fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((androidx.compose.animation.i) obj).getClass();
                // Kind 0 pairs the spec with kind 1, which negates its int, whereas kind 2 pairs
                // the same spec with kind 5, which returns it unchanged.
                return s_2.c(androidx.compose.animation.core.b_2.m(250, 6, null), new MultiPurposeLambda(1));
            case 1:
                // Negation: 120 becomes -120 and -40 becomes 40; Integer.MIN_VALUE stays itself
                // because its negation overflows.
                return -((Integer) obj).intValue();
            case 2:
                ((androidx.compose.animation.i) obj).getClass();
                return s_2.c(androidx.compose.animation.core.b_2.m(250, 6, null), new MultiPurposeLambda(5));
            case 3:
                ((androidx.compose.animation.i) obj).getClass();
                // Kind 3 differs from kind 2 only by calling s_2.d instead of s_2.c.
                return s_2.d(androidx.compose.animation.core.b_2.m(250, 6, null), new MultiPurposeLambda(5));
            case 4:
                return -((Integer) obj).intValue();
            case 5: {
                Integer integer = (Integer) obj;
                // Unboxing throws NullPointerException for a null argument, so only non-null
                // Integers pass through.
                integer.intValue();
                return integer;
            }
            case 6: {
                ProcessApiResponseBody body = (ProcessApiResponseBody) obj;
                jf.j_2 companion = Result.c;
                // Kinds 6, 7 and 8 are identical: retryAfter is boxed into the failure, which is
                // wrapped in Result.Failure and then in a Result, so callers get a failed result
                // instead of a thrown exception.
                Result.Failure failure = new Result.Failure(new ProcessingRequestFailure2(null, 1, Integer.valueOf(body.getRetryAfter())));
                return new Result<>(failure);
            }
            case 7: {
                ProcessApiResponseBody body = (ProcessApiResponseBody) obj;
                jf.j_2 companion = Result.c;
                Result.Failure failure = new Result.Failure(new ProcessingRequestFailure2(null, 1, Integer.valueOf(body.getRetryAfter())));
                return new Result<>(failure);
            }
            case 8: {
                ProcessApiResponseBody body = (ProcessApiResponseBody) obj;
                jf.j_2 companion = Result.c;
                Result.Failure failure = new Result.Failure(new ProcessingRequestFailure2(null, 1, Integer.valueOf(body.getRetryAfter())));
                return new Result<>(failure);
            }
            case 9: {
                ti.a_2 descriptorBuilder = (ti.a_2) obj;
                descriptorBuilder.getClass();
                // The five element names are added in this order, each with a p_2 over
                // DefaultsProvider codes 20 to 24 in turn.
                ti.a_2.a(descriptorBuilder, "JsonPrimitive", new p_2(new DefaultsProvider(20)));
                ti.a_2.a(descriptorBuilder, "JsonNull", new p_2(new DefaultsProvider(21)));
                ti.a_2.a(descriptorBuilder, "JsonLiteral", new p_2(new DefaultsProvider(22)));
                ti.a_2.a(descriptorBuilder, "JsonObject", new p_2(new DefaultsProvider(23)));
                ti.a_2.a(descriptorBuilder, "JsonArray", new p_2(new DefaultsProvider(24)));
                return Unit.a;
            }
            case 10: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                wi.m_2 value = (wi.m_2) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key goes through d0_2.a into the builder, then a colon and the value's
                // string form are appended, with no spaces between them.
                d0_2.a(sb, key);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            }
            case 11: {
                Context context = (Context) obj;
                context.getClass();
                // Only a ContextWrapper has a base context to return; any other Context yields
                // null.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            }
            case 12: {
                Context context = (Context) obj;
                context.getClass();
                // Kind 12 repeats kind 11 exactly.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            }
            case 13:
                ((u2.c_2) obj).getClass();
                // The argument is only null-checked, and every call returns a new y2.k_2.
                return new y2.k_2();
            case 14: {
                q_2 destination = (q_2) obj;
                destination.getClass();
                return destination.e;
            }
            case 15: {
                q_2 destination = (q_2) obj;
                destination.getClass();
                // Only a y2.s_2 destination has a graph h, whose e is called with its own c; any
                // other destination gives null.
                if (destination instanceof y2.s_2) {
                    a3.s_2 graph = ((y2.s_2) destination).h;
                    return graph.e(graph.c);
                }
                return null;
            }
            default: {
                z_2 builder = (z_2) obj;
                builder.getClass();
                // Default covers every kind not listed above, including 16 and higher, and only
                // sets b to true.
                builder.b = true;
                return Unit.a;
            }
        }
    }
}
