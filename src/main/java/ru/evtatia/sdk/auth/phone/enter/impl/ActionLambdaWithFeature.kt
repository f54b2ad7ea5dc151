package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.ValueHolder

/**
 * Calls the [Handler2.handle] function of [feature] with the value held by [input].
 */
class ActionLambdaWithFeature<State : Any, Action : Any>(
    private val feature: Handler2<State, Action>,
    private val input: ValueHolder<State>
) {

    /**
     * The value is read on each call rather than captured at construction.
     */
    suspend operator fun invoke(): Any? = feature.handle(input.value)
}
