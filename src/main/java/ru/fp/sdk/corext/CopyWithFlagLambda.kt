/*
 * Function that returns a copy of a StateSnapshot with useAltLocation set to the enabled value
 * given at construction.
 */
package ru.fp.sdk.corext

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CopyWithFlagLambda(
    private val enabled: Boolean
) : Lambda<StateSnapshot>(1), Function1<StateSnapshot, StateSnapshot> {
    override fun invoke(p1: StateSnapshot): StateSnapshot {
        return p1.copy(
            useAltLocation = enabled
        )
    }
}
