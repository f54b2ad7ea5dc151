package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.ProcessType

/** The user typed [code]; a code of [secretLength] characters is complete. */
data class CodeInputState(val code: String, val secretLength: Int) : CodeValidationResult()

/** The typed [code] is complete. */
data class CodeEntered(@JvmField val code: String, @JvmField val secretLength: Int) : CodeValidationResult()

/** The typed [code] is not complete yet. */
data class CodeInvalid(@JvmField val code: String, @JvmField val secretLength: Int) : CodeValidationResult()

/** Sends the code again for the process [processId] of [processType]. */
data class ConfirmEmailAction(val processType: ProcessType, val processId: String) : CodeValidationResult()

/** The user has no access to the address of the process [processId] of [processType]. */
data class ConfirmEmailEvent(val processType: ProcessType, val processId: String) : CodeValidationResult()

/** The code goes to the server. */
abstract class ConfirmEmailState2 : CodeValidationResult()

/** The process [processId] of [processType] has not expired: its code goes to the server. */
data class ConfirmationInProgress(val processType: ProcessType, val processId: String) : ConfirmEmailState2()

/** What a code is checked for: the process it confirms. */
typealias ConfirmEmailParameters = ConfirmationInProgress

/** The screen opened for a process of [processType]. */
data class ProcessTypeReceived(@JvmField val processType: ProcessType) : CodeValidationResult()

/** The process expired: back to where it started. */
object EmailConfirmBackAction : CodeValidationResult()

typealias BackToEmailInput = EmailConfirmBackAction

/** The user closes the confirmation. */
object EmailConfirmDismissAction : CodeValidationResult()

/** The user wants to give another address. */
object EmailConfirmRetryAction : CodeValidationResult()

/** The wait sheet closed. */
object DismissLambdaEvent : CodeValidationResult()

/** Goes back from the confirmation. */
object BackAction : ConfirmAction()

/** Closes the sign-in. */
object CloseAction : ConfirmAction()

/** Opens the address entry again. */
object RetryAction : ConfirmAction()

/** A call is on its way. */
object EmailConfirmDefaults : ConfirmAction() {
    val dismissEvent: ConfirmAction get() = this
}
