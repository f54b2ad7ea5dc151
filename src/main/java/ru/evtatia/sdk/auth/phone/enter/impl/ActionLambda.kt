package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.ValueHolder

/**
 * Calls the [PhoneEnterReducer.effectProducer] of [feature] with the value held by [input].
 */
internal class ActionLambda(
    private val feature: PhoneEnterReducer,
    private val input: ValueHolder<*>
) : suspend () -> Any? {
    /**
     * input.value is read on every call, so the current state is used.
     */
    override suspend operator fun invoke(): Any? = feature.effectProducer(input.state)
}
