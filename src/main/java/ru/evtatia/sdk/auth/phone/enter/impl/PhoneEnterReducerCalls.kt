package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi

/** The reducer's feature calls, as its effects name them: show a state and wait, or send an effect to the screen. */
@Suppress("UNCHECKED_CAST")
internal suspend fun PhoneEnterReducer.effectProducer(state: Any?): Any? = (effectProducer as suspend (Any?) -> Any?)(state)

internal suspend fun PhoneEnterReducer.stateProducerPhoneEnterState(state: Any?): Any? = effectProducer(state)

@Suppress("UNCHECKED_CAST")
internal suspend fun PhoneEnterReducer.stateProducer(effect: Any?) {
    (stateProducer as suspend (Any?) -> Any?)(effect)
}

/** The reducer's server calls. */
internal val PhoneEnterReducer.dependencies: BasePhoneEnterProcessor get() = processor

/** The server's clock, for the process's expiry. */
internal val BasePhoneEnterProcessor.timeProvider: ServerTimeApi get() = serverTime
