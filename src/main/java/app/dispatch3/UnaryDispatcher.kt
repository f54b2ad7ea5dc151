/*
 * Provides one-argument functions selected by an index fixed at construction. Most branches
 * forward the argument, cast where needed, to a static call. Others configure a Uri builder,
 * render a type projection as text, test or pass through the argument, or return a constant. Any
 * index above 28 resolves a serializer for a class.
 */
package app.dispatch3

import android.content.Context
import android.net.Uri
import com.yandex.mobile.ads.core.initializer.YandexAdsInitializeProvider
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.sequences.Sequence
import kotlin.text.MatchResult
import yads.e46
import yads.y21
import yads.yg1
import yads.yj1
import yads.yk5
import yads.yl1
import yads.ys0
import yads.yv0
import yads.z02
import yads.z41
import yads.za1
import yads.zn1
import yads.zr1
import yads.zt1

/** Runs one of several one-argument actions, chosen by [index]. */
class UnaryDispatcher(
    val index: Int,
) : Function1<Any?, Any?> {
    /**
     * Passing a reference of this type always selects index 21, the projection-rendering branch;
     * the reference itself is not stored.
     */
    constructor(reference: kotlin.jvm.internal.y_2) : this(
        index = 21,
    )

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> y21.a(p1 as String)
            1 -> yg1.a(p1 as String)
            2 -> yj1.a(p1)
            3 -> yk5.a(p1 as e46)
            4 -> yl1.a(p1 as String)
            5 -> ys0.a(p1)
            6 -> yv0.a(p1 as String)
            7 -> z02.a(p1 as MatchResult)
            8 -> z41.a(p1 as String)
            9 -> za1.a(p1)
            10 -> za1.b(p1)
            11 -> za1.c(p1)
            12 -> za1.d(p1)
            13 -> za1.e(p1)
            14 -> za1.f(p1)
            15 -> zn1.a(p1)
            16 -> zr1.a(p1)
            17 -> zr1.b(p1)
            18 -> zr1.c(p1)
            19 -> zt1.a(p1 as String)
            20 -> {
                val builder = p1 as Uri.Builder
                // Sets scheme, authority and path on the caller's builder in place and returns
                // Unit, so the caller continues with the same builder.
                builder.scheme("content")
                builder.authority("amzn_test_appstore")
                builder.path("getUserAgeData")
                Unit
            }
            21 -> {
                // Renders a type projection as "*", "T", "in T" or "out T"
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, which carries no type.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val reference = type as? kotlin.jvm.internal.y_2
                    // References of type y_2 render through a(true); any other type falls back to
                    // toString().
                    val text = if (reference != null) reference.a(true) else type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> text
                        KVariance.IN -> "in $text"
                        KVariance.OUT -> "out $text"
                    }
                }
            }
            22 -> (p1 as Sequence<*>).iterator()
            23 -> p1
            24 -> io.bidmachine.analytics.internal.h.a_2::class.java.isInstance(p1)
            25 -> p1 == null
            26 -> {
                val element = p1 as CoroutineContext.Element
                element as? kotlinx.coroutines.w_2
            }
            // Ignores the argument and always returns 300L.
            27 -> 300L
            28 -> YandexAdsInitializeProvider.b(p1 as Context)
            else -> {
                val p = p1 as cg.d_2<*>
                // Tries A0 first. If that yields null, an interface class gets a new ri.d_2, and
                // any other class gives null.
                a.a_2.A0(p) ?: if (sh.a_2.d(p).isInterface) ri.d_2(p) else null
            }
        }
    }
}
