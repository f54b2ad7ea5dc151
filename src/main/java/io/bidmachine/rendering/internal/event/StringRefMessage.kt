/*
 * Reads the ref's element at call time, cast to String, so later updates show.
 */
package io.bidmachine.rendering.internal.event

import kotlin.jvm.internal.Ref

private class StringRefMessage constructor(val ref: Ref.ObjectRef<*>) : () -> String {
    override fun invoke() = ref.element as String
}
