package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

/** What the select-account screen and the server's answers send to its reducer. */
abstract class SelectEvent

/** What the select-account feature asks its screen to do. */
abstract class SelectEffect

/** The select-account feature keeps no state of its own: the accounts come with its route. */
object SelectAccountState

/** Starts the screen again (also the answer to a process that expired). */
object Load : SelectEvent()

/** The user left the screen. */
object Dismiss : SelectEvent()

/** The screen is loading: its list is shown disabled. */
object DefaultSelectEffect : SelectEffect()

/** The user asked for a new account. */
object CreateNewAccountEvent : SelectEffect()

/** The enrollment's next step after the user picked an account. */
data class AccountSelectedEvent(val account: EnrollmentProcess) : SelectEffect()

/** The login's next step after the user picked an account. */
data class AccountChosenEvent(val account: LoginProcess) : SelectEffect()

/** The password recovery's next step after the user picked an account. */
data class AccountRemovedEvent(val account: PasswordRecoveryProcess) : SelectEffect()
