package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.ProcessType

/** A state of the password creation: the form ([Content]) or [Progress]. */
sealed class PasswordCreateState

/** What the password creation reduces: the screen's inputs and the server's answers. */
abstract class PasswordCreateAction2

/** What the password creation sends to the screen. */
abstract class PasswordCreateEffect

typealias PasswordCreateAction = PasswordCreateAction2

/** The form under the name that the reducer uses. */
typealias PasswordFormState = Content

/** The user asks to set the password: [ValidateBeforeSubmit] carries the process. */
internal typealias PasswordCreateSubmitEvent = ValidateBeforeSubmit

/** The server refused the password. */
internal typealias ShowProcessError = ShowError

/** Both passwords passed the rules: the one to send, for the process [requestId] of [processType]. */
internal data class PasswordCreateRequestEvent(val processType: ProcessType, val requestId: String) : PasswordCreateAction2()

/** The rules' verdict on the two passwords after a submit. */
internal data class SetPasswordsValidity(val isValidFirstPassword: Boolean, val isValidSecondPassword: Boolean) : PasswordCreateAction2()

/** The screen opened for a process of [processType]. */
data class PasswordCreateEnrollmentEvent(val processType: ProcessType) : PasswordCreateAction2()

/** The user showed or hid the password. */
internal data class PasswordCreateEyeTapEvent(val processType: ProcessType) : PasswordCreateAction2()

/** The user leaves the screen. */
internal object PasswordCreateCloseEvent : PasswordCreateAction2()

/** The user asks for help. */
internal object PasswordCreateHelpEvent : PasswordCreateAction2()

/** Closes the screen. */
internal object CloseScreen : PasswordCreateEffect()

/** Shows the help. */
internal object ShowHelp : PasswordCreateEffect()

/** The process expired: the screen offers to start again. */
internal object ShowProcessExpired : PasswordCreateEffect()

/** Goes back from the screen. */
internal object PasswordNavigationEvent : PasswordCreateEffect()
