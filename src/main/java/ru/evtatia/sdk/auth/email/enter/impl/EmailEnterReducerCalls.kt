package ru.evtatia.sdk.auth.email.enter.impl

/** The reducer's feature calls, as its effects name them: show a state and wait, or send an effect to the screen. */
@Suppress("UNCHECKED_CAST")
internal suspend fun EmailEnterReducer.loadEffect(state: Any?): Any? = (loadEffect as suspend (Any?) -> Any?)(state)

@Suppress("UNCHECKED_CAST")
internal suspend fun EmailEnterReducer.submitEffect(effect: Any?) {
    (submitEffect as suspend (Any?) -> Any?)(effect)
}
