/*
 * Per-match callback that appends the text of each regex match to the matches list of the
 * ToolFilterState held in resultRef.
 */
package app.spay

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class MatchValueCollector(@JvmField val resultRef: Ref.ObjectRef<Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val match = p1 as MatchResult
        val ref = resultRef
        val state = ref.element as ToolFilterState
        val list = state.matches.toMutableList()
        list.add(match.value)
        // The state is replaced by a copy, so the old list is left unchanged. The callback returns
        // an empty string.
        ref.element = ToolFilterState.copyWithDefaults(state, null, list, null, 5)
        return ""
    }
}
