/*
 * Wraps stored values into a one-argument function whose behavior is set by an index. The public
 * constructor used picks the index. Indexes 0 and 1 pass the stored values plus the incoming
 * string to the same static call, with the arguments in two orders. Index 2 sets two shared
 * boolean holders to true and then forwards the incoming entry to a stored handler. Stored values
 * are kept untyped and cast back on each call, so index and types must match.
 */
package app.dispatch3

import android.content.Context
import kotlin.Unit
import kotlin.collections.q_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import yads.y9
import yads.z20

/** Runs one of several one-argument callbacks, chosen by [index]. */
class CallbackAdapter private constructor(
    val index: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flag: Boolean,
) : Function1<Any?, Any?> {
    constructor(
        first: yads.b3_2,
        second: Context,
        third: z20,
        fourth: y9,
        flag: Boolean,
    ) : this(
        index = 1,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        flag = flag,
    )

    /**
     * Same parameter types as the constructor above, but with the flag third; only this order
     * tells index 0 apart from index 1.
     */
    constructor(
        first: yads.b3_2,
        second: Context,
        flag: Boolean,
        third: z20,
        fourth: y9,
    ) : this(
        index = 0,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        flag = flag,
    )

    constructor(
        first: Ref.BooleanRef,
        second: Ref.BooleanRef,
        third: a3.m_2,
        flag: Boolean,
        fourth: q_2,
    ) : this(
        index = 2,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        flag = flag,
    )

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> yads.b3_2.a(
                first as yads.b3_2,
                second as Context,
                flag,
                third as z20,
                fourth as y9,
                p1 as String,
            )

            1 -> yads.b3_2.a(
                first as yads.b3_2,
                second as Context,
                third as z20,
                fourth as y9,
                flag,
                p1 as String,
            )

            else -> {
                // Both holders are set before the handler runs, so code reading them during that
                // call already sees true.
                val entry = p1 as y2.h_2
                (first as Ref.BooleanRef).element = true
                (second as Ref.BooleanRef).element = true
                (third as a3.m_2).p(entry, flag, fourth as q_2)
                Unit
            }
        }
    }
}
