package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** A state of the SMS-code confirmation: [Content] or [Progress]. */
internal sealed class ConfirmState

/** What the SMS-code confirmation reduces: the screen's inputs and the server's answers. */
internal abstract class ConfirmEvent

/** What the SMS-code confirmation sends to the screen. */
internal abstract class ConfirmAction

/** The screen opened for a process of [processType]. */
internal data class ConfirmStarted(@JvmField val processType: ProcessType) : ConfirmEvent()

/** The user asks for a new code after the timer. */
internal data class BackInput(val processType: ProcessType, val processId: String) : ConfirmEvent()

/** The user asks to change the phone number. */
internal data class ChangePhoneInput(val processType: ProcessType, val processId: String) : ConfirmEvent()

/** The server refused the code or the resend. */
internal data class ErrorResult(val failure: Failure) : ConfirmEvent()

/** The process expired before the code was sent. */
internal object PhoneConfirmReady : ConfirmEvent()

/** The user leaves the confirmation. */
internal object PhoneConfirmBackAction : ConfirmEvent()

/** The user retries after a failure. */
internal object PhoneConfirmRetryAction : ConfirmEvent()

/** Closes the sign-in. */
internal object CloseAction : ConfirmAction()

/** The process expired: offers to start it again. */
internal object ConfirmLoading : ConfirmAction()

/** Goes back to change the phone number. */
internal object ConfirmChangePhone : ConfirmAction()
