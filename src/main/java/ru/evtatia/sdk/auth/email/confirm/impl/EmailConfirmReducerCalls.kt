package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.march.g_2

/** The reducer under the name that its effects give it. */
typealias EmailConfirmBusinessLogic = EmailConfirmReducer

/** The reducer's feature calls, as its effects name them: show a state and wait, or send an effect to the screen. */
@Suppress("UNCHECKED_CAST")
internal suspend fun EmailConfirmReducer.stateHandler(state: Any?): CodeValidationResult =
    (stateHandler as suspend (Any?) -> Any?)(state) as CodeValidationResult

internal suspend fun EmailConfirmReducer.forwardState(state: Any?): Any? = stateHandler(state)

@Suppress("UNCHECKED_CAST")
internal suspend fun EmailConfirmReducer.eventHandler(effect: Any?) {
    (eventHandler as suspend (Any?) -> Any?)(effect)
}

/** The state that a transition under construction shows. */
internal val g_2<*, *>.state: Any? get() = a

/** The reducer's server calls. */
internal val EmailConfirmReducer.interactor: ConfirmEmailRepository get() = dependencies
