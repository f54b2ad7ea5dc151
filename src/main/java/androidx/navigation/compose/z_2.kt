/*
 * Holds seven untyped values d to j and, on each call, uses them with the one argument in a way
 * picked by the fixed code c. Case 0 casts them to the pieces of an animated content change: a
 * key-to-float table of z-indices, a navigator, enter, exit and size-transform builders, and the
 * visible entries and predictive-back state. It then returns a transform whose z-index is stored
 * under the target entry's id. Cases 1, 2 and the rest cast the seven values and pass them, with
 * the argument, to cd1.a, kg5.a and u51.a.
 */
package androidx.navigation.compose

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.animation.i0_2
import androidx.compose.runtime.d2_2
import androidx.compose.runtime.y0_2
import navigation.BackStackEntry
import yads.cd1
import yads.d51
import yads.dv0
import yads.je1
import yads.jp1
import yads.kg5
import yads.m41
import yads.o12
import yads.pu1
import yads.s52
import yads.u51
import yads.uv
import yads.w52
import yads.xc1

class z_2(
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val c: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (c) {
            0 -> {
                // Content transform that keeps entering entries above or below the previous one
                val zIndices = d as androidx.collection.w_2
                val navigator = e as i
                val enter = f as Function1<Any?, Any?>
                val exit = g as Function1<Any?, Any?>
                val sizeTransform = h as Function1<Any?, Any?>
                val visibleEntries = i as d2_2
                val inPredictiveBack: d2_2 = j as y0_2
                val scope = p1 as androidx.compose.animation.i
                val transform: androidx.compose.animation.q_2
                // Only a transition whose initial entry is still visible gets the custom
                // transform; otherwise the fallback from d_2.f with u_2.a and w_2.a is used.
                if ((visibleEntries.getValue() as List<*>).contains(scope.c())) {
                    val initialId = (scope.c() as BackStackEntry).id
                    val index = zIndices.c(initialId)
                    var zIndex: Float
                    // A negative index means the initial id has no stored value yet, so 0 is
                    // stored for it and used as the base.
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.e(initialId, 0.0f)
                        zIndex = 0.0f
                    }
                    // With an initial z-index of 2, moving to a different entry gives 3 when
                    // neither navigator.c nor predictive back is true, and 1 when either is, so
                    // new entries draw above and returning entries below.
                    if ((scope.b() as BackStackEntry).id != (scope.c() as BackStackEntry).id) {
                        if (!(navigator.c.getValue() as Boolean) && !(inPredictiveBack.getValue() as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Storing the value under the target id lets the next transition that starts
                    // from that entry build on it.
                    zIndices.e((scope.b() as BackStackEntry).id, zIndex)
                    // The enter, exit and size builders are each called with the same scope, so
                    // they see the same initial and target entries.
                    transform = androidx.compose.animation.q_2(
                        enter.invoke(scope) as androidx.compose.animation.u_2,
                        exit.invoke(scope) as androidx.compose.animation.w_2,
                        zIndex,
                        sizeTransform.invoke(scope) as i0_2
                    )
                } else {
                    transform = androidx.compose.animation.d_2.f(
                        androidx.compose.animation.u_2.a,
                        androidx.compose.animation.w_2.a
                    )
                }
                return transform
            }

            1 -> {
                return cd1.a(d as ArrayList<*>?, e as xc1?, f as cd1?, g as w52?, h as o12?, i as je1?, j as dv0?, p1)
            }

            2 -> {
                return kg5.a(d as TextView?, e as s52?, f as s52?, g as s52?, h as s52?, i as pu1?, j as w52?, p1)
            }

            else -> {
                return u51.a(d as m41?, e as uv?, f as ViewGroup?, g as u51?, h as d51?, i as jp1?, j as o12?, p1)
            }
        }
    }
}
