package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.utils.FailureMapper
import ru.evtatia.sdk.two_fa.utils.secondsUntil

/** What the SMS-code screen shows: [Content] once the session has started, else nothing but the bar. */
interface SmsConfirmState

object SmsConfirmInitModel : SmsConfirmState

internal data class Content(
    val code: String,
    val phone: String,
    val codeLength: Int,
    val isLoading: Boolean,
    val secondsLeft: Int,
    val error: String?,
) : SmsConfirmState

/** The store's state as the screen shows it; a wrong code's text tells the attempts left. */
internal fun smsConfirmModel(state: SmsConfirm.State, failureMapper: FailureMapper): SmsConfirmState = when (state) {
    is SmsConfirm.State.Content ->
        Content(state.code, state.session.phone, state.session.codeLength, false, secondsUntil(state.session.nextAvailableFrom), null)
    is SmsConfirm.State.Confirm ->
        Content(state.confirmCode, state.session.phone, state.session.codeLength, true, secondsUntil(state.session.nextAvailableFrom), null)
    is SmsConfirm.State.Error -> Content(
        state.code, state.session.phone, state.session.codeLength, false, secondsUntil(state.session.nextAvailableFrom),
        failureMapper.map(state.failure, state.session.attemptsLeft)
    )
    else -> SmsConfirmInitModel
}
