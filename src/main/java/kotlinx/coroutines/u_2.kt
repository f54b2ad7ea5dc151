@file:JvmName("u_2")

package kotlinx.coroutines

import androidx.navigation.compose.w_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import mf.a_2
import nf.b_2

/**
 * Combines this context with [other]; when either side needs it, its elements are folded
 * before the two are added together.
 */
internal fun CoroutineContext.a(other: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    // Each side is folded with w_2(7) to a Boolean flag.
    val hasElements = fold(false, w_2(7)) as Boolean
    val otherHasElements = other.fold(false, w_2(7)) as Boolean
    // Neither side needs folding: plain concatenation.
    if (!hasElements && !otherHasElements) return this + other

    var result = other
    // This side is always folded once either flag is set, while other is folded only when its own
    // flag is set.
    val removed = fold(EmptyCoroutineContext, w_2(8)) as CoroutineContext
    if (otherHasElements) {
        result = result.fold(EmptyCoroutineContext, w_2(9)) as CoroutineContext
    }
    // Plus lets elements on the right replace same-key ones on the left, so other's elements win.
    return removed + result
}

/**
 * Combines the scope's context with [context] and adds the default dispatcher
 * when the result has no continuation interceptor.
 */
internal fun a0_2.b(context: CoroutineContext): CoroutineContext {
    val combined = this.coroutineContext.a(context, true)
    val dispatcher = k0_2.a
    // The default is added only when no interceptor is present, and never to itself.
    return if (combined !== dispatcher && combined[ContinuationInterceptor] == null) combined + dispatcher else combined
}

/**
 * Walks the caller frames up to the first [h0_2]; if a [c2_2] is met first, it is given
 * [context] and [oldValue] and returned.
 */
internal fun a_2<*>.c(context: CoroutineContext, oldValue: Any?): c2_2<*>? {
    var undispatched: c2_2<*>? = null
    // Frames are walked only for a b_2 whose context holds a d2_2.c element; otherwise null.
    if (this is b_2 && context[d2_2.c] != null) {
        var frame: b_2 = this
        while (frame !is h0_2) {
            // The walk ends with null at the first h0_2 or when no caller frame remains.
            frame = frame.callerFrame ?: break
            if (frame is c2_2<*>) {
                undispatched = frame
                break
            }
        }
        undispatched?.p0(context, oldValue)
        return undispatched
    }
    return undispatched
}
