package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Effect

/** The reducer's feature calls, as its effects name them: show a state and wait, or send an effect. */
@Suppress("UNCHECKED_CAST")
internal suspend fun PasswordEnterReducer.loginAction(state: Any?): Any = (showState as suspend (Any?) -> Any)(state)

@Suppress("UNCHECKED_CAST")
internal suspend fun PasswordEnterReducer.recoveryAction(effect: Effect) {
    (showEffect as suspend (Any?) -> Any?)(effect)
}

internal suspend fun PasswordEnterReducer.showEffect(effect: Effect) = recoveryAction(effect)
