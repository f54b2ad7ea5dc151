package ru.evtatia.sdk.auth.phone.confirm.impl

/** The reducer's feature calls, as its effects name them: show a state and wait, or send an action to the screen. */
@Suppress("UNCHECKED_CAST")
internal suspend fun SmsCodeConfirmReducer.enterCodeHandler(state: Any?): Any? = (enterCodeHandler as suspend (Any?) -> Any?)(state)

@Suppress("UNCHECKED_CAST")
internal suspend fun SmsCodeConfirmReducer.sendCodeHandler(action: Any?) {
    (sendCodeHandler as suspend (Any?) -> Any?)(action)
}
