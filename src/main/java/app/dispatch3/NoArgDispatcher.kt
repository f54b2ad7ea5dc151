/*
 * Turns one stored value into a no-argument function. On invoke, the index selects one static
 * call, and the value is passed cast to the type that call expects. Indexes 0 to 28 each map to a
 * fixed call. Any other index, including a negative one, takes the last branch. Some branches
 * share a target but pass different argument types; for example, 18 and 19 both call vt4.a.
 */
package app.dispatch3

import android.app.Application
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref.ObjectRef
import yads.cy
import yads.gu4
import yads.ji_2
import yads.jj1
import yads.jk4
import yads.k84
import yads.ma2
import yads.mx2
import yads.nf1
import yads.p70
import yads.p96
import yads.qb1
import yads.qt3
import yads.si
import yads.sr3
import yads.tl0
import yads.ua6
import yads.uc3
import yads.ux2
import yads.v86
import yads.vg5
import yads.vt4
import yads.w90
import yads.wb
import yads.wb1
import yads.wo2
import yads.wx2
import yads.xe_2
import yads.xu0
import yads.yd4
import yads.zg0

/** Runs one of several no-argument actions on [value], chosen by [index]. */
class NoArgDispatcher(
    val value: Any?,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> gu4.a(value as gu4)
            1 -> ji_2.a(value as ji_2)
            2 -> jj1.a(value as jj1)
            3 -> k84.a(value as k84)
            4 -> ma2.a(value as ma2)
            5 -> mx2.a(value as mx2)
            6 -> nf1.a(value as nf1)
            7 -> p70.a(value as p70)
            8 -> p96.a(value as p96)
            9 -> qt3.a(value as qt3)
            10 -> si.a(value as si)
            11 -> sr3.a(value as sr3)
            12 -> tl0.a(value as tl0)
            13 -> ua6.a(value as ua6)
            14 -> uc3.a(value as uc3)
            // The value passed here is an xe_2 rather than a ux2, so the cast type is not always
            // the owner of the called method.
            15 -> ux2.a(value as xe_2)
            16 -> v86.a(value as v86)
            17 -> vg5.a(value as vg5)
            18 -> vt4.a(value as yads.h3_2)
            19 -> vt4.a(value as jk4)
            20 -> w90.a(value as w90)
            21 -> wb.a(value as wb)
            22 -> wb1.a(value as qb1)
            23 -> wb1.a(value as wb1)
            24 -> wo2.a(value as cy)
            25 -> wx2.a(value as ObjectRef<*>)
            26 -> xu0.a(value as xu0)
            27 -> yads.y1_2.a(value as Application)
            28 -> yd4.a(value as yd4)
            else -> zg0.a(value as zg0)
        }
    }
}
