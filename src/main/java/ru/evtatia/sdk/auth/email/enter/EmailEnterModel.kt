package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

/** A call is on its way: the form [contentState] comes back with its answer. */
data class EmailEnterWaitState(@JvmField val contentState: Content) : EmailEnterState() {
    val content: Content get() = contentState
}

/** The screen opened for a process of [processType]. */
data class EmailEnterProcessTypeAction(@JvmField val processType: ProcessType) : EmailEnterAction()

/** Sends the typed address for the process [processId] of [processType]. */
data class EmailEnterResendAction(val processType: ProcessType, val processId: String) : EmailEnterAction()

/** The user leaves the e-mail entry. */
object EmailEnterBackAction : EmailEnterAction()

/** The process expired before the address was sent. */
object Repeat : EmailEnterAction()

/** The registration [process] as the server reports it again. */
data class RegistrationProcessLoaded(val process: RegistrationProcess2) : EmailEnterAction()

/** Leaves the sign-in. */
object ExitEvent : Effect()

/** The names that the route's start action uses. */
typealias Action = EmailEnterAction
typealias State = EmailEnterState
typealias ProcessTypeAction = EmailEnterProcessTypeAction
