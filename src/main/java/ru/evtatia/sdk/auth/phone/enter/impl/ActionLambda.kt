package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.ValueHolder

/**
 * Calls the [StateHolder.effectProducer] of [feature] with the value held by [input].
 */
class ActionLambda<State : Any, Effect : Any>(
    private val feature: StateHolder<State, Effect>,
    private val input: ValueHolder<State>
) {
    /**
     * input.value is read on every call, so the current state is used.
     */
    suspend operator fun invoke(): Any? = feature.effectProducer(input.value)
}
