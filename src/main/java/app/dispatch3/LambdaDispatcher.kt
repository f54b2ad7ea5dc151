/*
 * Acts as a one-argument function whose behaviour is fixed at construction by kind. Each call
 * casts the stored target and the incoming argument to the types that kind expects, then forwards
 * both to a matching helper or constructor. Kinds 0 to 11 forward to helper methods. Kinds 12 and
 * 13 render collection elements and map entries as text, and kind 15 rewrites a preferences object
 * in place. Most of the rest build objects from the three fields of a j_2 argument plus fields of
 * the target. A target or argument of the wrong type for the kind fails with ClassCastException.
 */
package app.dispatch3

import android.graphics.Bitmap
import android.view.ViewGroup
import ru.evtatia.sdk.auth.Config
import yads.e54
import yads.f6
import yads.np3
import yads.nr5
import yads.pb0
import yads.qv3
import yads.rs
import yads.t12
import yads.tb0
import yads.tl0
import yads.tv_2
import yads.u12
import yads.ur5
import yads.v12
import yads.wm3
import yads.x34
import yads.x52
import yads.xk5
import yads.y11
import yads.yw4
import yads.zc4

/**
 * The same target is used by every branch, but the type it must have depends on kind. Kind is
 * never range-checked, so any value without its own branch ends in the last one.
 */
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    // The second argument is not used; this form always dispatches to branch 16.
    constructor(
        mutex: kotlinx.coroutines.sync.a_2,
        @Suppress("UNUSED_PARAMETER") ignored: qi.a_2,
    ) : this(mutex, 16)

    /**
     * Returns whatever the chosen call returns. Branches 14, 16 and 17 return Unit and branch 15
     * returns null.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // In branches 0 to 11 the casts are to non-null types, so a null target or argument throws
        // before the helper is reached.
        0 -> {
            val dest = target as ViewGroup
            rs.a(dest, arg as Boolean)
        }
        1 -> {
            val receiver = target as t12
            t12.a(receiver, arg as u12)
        }
        2 -> {
            val outer = target as pb0
            tb0.a(outer, arg as Throwable)
        }
        3 -> {
            val finishing = target as tl0
            tl0.a(finishing, arg as Int)
        }
        4 -> {
            val receiver = target as ur5
            ur5.a(receiver, arg as nr5)
        }
        5 -> {
            val receiver = target as v12
            v12.a(receiver, arg as tv_2)
        }
        6 -> {
            val receiver = target as wm3
            wm3.a(receiver, arg as np3)
        }
        7 -> {
            val receiver = target as x34
            x34.a(receiver, arg as qv3)
        }
        8 -> {
            val receiver = target as x52
            x52.a(receiver, arg as nr5)
        }
        9 -> {
            val receiver = target as xk5
            xk5.a(receiver, arg as e54)
        }
        10 -> {
            val receiver = target as yw4
            y11.a(receiver, arg as Bitmap)
        }
        11 -> {
            val self = target as Set<*>
            zc4.a(self, arg as f6)
        }
        // Compares by identity, not equality. An element that is the collection itself prints as
        // "(this Collection)", so the collection's own text is never built from inside itself.
        // Other elements, null included, use toString, which gives "null" for null.
        12 -> if (arg === target as kotlin.collections.AbstractCollection<*>) "(this Collection)" else arg.toString()
        13 -> {
            // Key and value are each checked by identity against the map. For example, key "a"
            // with the map as its value renders as a=(this Map).
            val self = target as kotlin.collections.AbstractMap<*, *>
            arg as Map.Entry<*, *>
            val k = arg.key
            val v = arg.value
            StringBuilder()
                .append(if (k === self) "(this Map)" else k)
                .append('=')
                .append(if (v === self) "(this Map)" else v)
                .toString()
        }
        14 -> {
            val writer = target as kotlinx.serialization.json.internal.r_2
            val element = arg as wi.m_2
            // The last element of writer.a is taken as the String key for element, so writer.a
            // must be non-empty or last() throws NoSuchElementException.
            writer.M(writer.a.last() as String, element)
            Unit
        }
        15 -> {
            val self = target as qa.g_2
            val src = arg as androidx.datastore.preferences.core.b_2
            // dest is the same object as src, so every removal and write below lands on the
            // preferences passed in.
            val dest = src
            val countKey = qa.g_2.c
            val prefsMap = src.a()
            var migratedCount = 0L
            // Each set preference that holds today's value is reduced to that value alone; the others are removed.
            for ((key, value) in prefsMap) {
                if (value !is Set<*>) {
                    continue
                }

                @Suppress("UNCHECKED_CAST")
                key as androidx.datastore.preferences.core.e_2<Set<String>>

                // self.b turns the current clock reading into the value looked for in each set. It
                // is recomputed for every key.
                val today = self.b(System.currentTimeMillis())
                if (!value.contains(today)) {
                    dest.d(key)
                    continue
                }
                // Set.of yields an unmodifiable one-element set, and only kept keys add to
                // migratedCount.
                dest.e(key, java.util.Set.of(today))
                migratedCount++
            }
            // Example: three set preferences, two of them holding today's value, end as two
            // single-element sets. The third is removed and 2 is stored under countKey. With none
            // kept, countKey itself is removed.
            if (migratedCount == 0L) {
                dest.d(countKey)
            } else {
                dest.e(countKey, migratedCount)
            }
            null
        }
        16 -> {
            val tcs = target as kotlinx.coroutines.sync.a_2
            val e = arg as Throwable
            // The cast still runs, so a non-Throwable argument fails here before f(null) is called
            // on the target.
            tcs.f(null)
            Unit
        }
        17 -> {
            val sf = target as ri.d_2
            val b = arg as ti.a_2
            // Fills builder b with a "type" entry and a "value" entry whose name wraps sf.a.u() in
            // kotlinx.serialization.Polymorphic<...>. It then copies sf.b into b.b.
            ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2.n(kotlin.jvm.internal.s_2.a)
            ti.a_2.a(b, "type", vi.n1_2.b)
            ti.a_2.a(
                b,
                "value",
                ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.d_2.f(
                    "kotlinx.serialization.Polymorphic<${sf.a.u()}>",
                    ti.g_2.b,
                    arrayOf<ti.e_2>(),
                ),
            )
            b.b = sf.b
            Unit
        }
        18 -> {
            // Most branches from here on share one pattern: the j_2 argument supplies the first
            // three constructor values a, b and c, and the target supplies the rest. m_2 serves
            // many kinds, with its b and c cast to a different type in each, so an m_2 prepared
            // for one kind throws ClassCastException under another.
            val f = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.acceptTerms.impl.i(
                params.a,
                params.b,
                params.c,
                f.b as ru.evtatia.sdk.auth.acceptTerms.impl.k_2,
                f.c as ru.evtatia.sdk.auth.acceptTerms.impl.b_2,
            )
        }
        19 -> {
            val factory = target as ru.evtatia.sdk.auth.auxToken.impl.p_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.auxToken.impl.k_2(
                params.a,
                params.b,
                params.c,
                factory.b as ru.evtatia.sdk.auth.auxToken.impl.n_2,
            )
        }
        20 -> {
            val fm = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.email.confirm.impl.j0_2(
                params.a,
                params.b,
                params.c,
                fm.b as ru.evtatia.sdk.auth.email.confirm.impl.n0_2,
                fm.c as ru.evtatia.sdk.auth.email.confirm.impl.p0_2,
            )
        }
        21 -> {
            val factory = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.email.enter.impl.e_2(
                params.a,
                params.b,
                params.c,
                factory.b as androidx.compose.ui.platform.q1_2,
                factory.c as ru.evtatia.sdk.auth.email.enter.impl.a0_2,
            )
        }
        22 -> {
            val factory = target as ru.evtatia.sdk.auth.finishing.failure.impl.g_2
            val params = arg as ru.evtatia.sdk.march.j_2
            // Unlike its neighbours, this branch wraps factory.a in a k_2 and builds a g_2 around
            // it. It then lets a_2.b apply an f_2 holding params and the builder. The h_2 is made
            // from builder.a and builder.b only after that step, so it sees what the step stored.
            val handler = ru.evtatia.sdk.auth.finishing.failure.k_2(factory.a)
            val builder = ru.evtatia.sdk.march.g_2(handler)
            ru.evtatia.sdk.march.a_2.b(
                builder,
                ru.evtatia.sdk.auth.finishing.failure.impl.f_2(params, builder, null),
            )
            ru.evtatia.sdk.march.h_2(builder.a, builder.b)
        }
        23 -> {
            val wrapper = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.finishing.success.impl.b_2(
                params.a,
                params.b,
                params.c,
                wrapper.b as ru.evtatia.sdk.auth.finishing.success.impl.r_2,
                wrapper.c as n8.b_2,
            )
        }
        24 -> {
            val wrapper = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.loading.impl.w_2(
                params.a,
                params.b,
                params.c,
                wrapper.b as ru.evtatia.sdk.auth.loading.impl.v_2,
                wrapper.c as Config,
            )
        }
        25 -> {
            val factory = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.login.impl.a_2(
                params.a,
                params.b,
                params.c,
                factory.b as ru.evtatia.sdk.auth.login.impl.l_2,
                factory.c as io.bidmachine.displays.mapper.d_2,
            )
        }
        26 -> {
            val factory = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.nickname.impl.a_2(
                params.a,
                params.b,
                params.c,
                factory.b as ru.evtatia.sdk.auth.nickname.impl.i,
                factory.c as ru.evtatia.sdk.auth.acceptTerms.impl.b_2,
            )
        }
        27 -> {
            val factory = target as ru.evtatia.sdk.auth.oauth.notFound.impl.w_2
            val params = arg as ru.evtatia.sdk.march.j_2
            // w_2 fields a and b are passed without casts, unlike the m_2-based branches.
            ru.evtatia.sdk.auth.oauth.notFound.impl.q_2(
                params.a,
                params.b,
                params.c,
                factory.a,
                factory.b,
            )
        }
        28 -> {
            val fm = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.password.create.impl.i(
                params.a,
                params.b,
                params.c,
                fm.b as ru.evtatia.sdk.auth.password.create.impl.a0_2,
                fm.c as ru.evtatia.sdk.auth.passport.impl.m0_2,
            )
        }
        else -> {
            // Reached for kind 29 and for every other unmatched value, negative ones included.
            val fm = target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2
            val params = arg as ru.evtatia.sdk.march.j_2
            ru.evtatia.sdk.auth.password.enter.impl.g_2(
                params.a,
                params.b,
                params.c,
                fm.b as ru.evtatia.sdk.auth.password.enter.impl.a0_2,
                fm.c as ru.evtatia.sdk.auth.api.a_2,
            )
        }
    }
}
