package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** What the password-entry feature reacts to: the screen's actions and the server's outcomes. */
abstract class Command

/** The screen opened for the route's process type. */
internal data class ProcessTypeCommand(@JvmField val processType: ProcessType) : Command()

internal typealias ProcessTypeSelected = ProcessTypeCommand

/** "Forgot password": start a password recovery. */
internal object PasswordEnterBackAction : Command()

/** Open the screen again. */
internal object PasswordEnterRetryAction : Command()

/** The process has expired: nothing to resubmit. */
internal object PasswordEnterIdle : Command()

/** The server refused the password itself; the field shows why. */
internal data class InvalidPasswordFailureState(@JvmField val failure: Failure) : Command()

/** The server sends the user to support. */
internal data class TechnicalContactSupportState(val failure: Failure) : Command()

/** The feature's state: the form, or a call in progress. */
abstract class Status

/** The form with the typed password and the refusal shown under it. */
internal data class PasswordEnterContent(@JvmField val password: String, @JvmField val error: Failure? = null) : Status()

/** What the feature asks of the screen. */
abstract class Effect

internal object OpenScreenEvent : Effect()

internal object SubmitEvent : Effect()

internal object RecoveryRequest : Effect()
