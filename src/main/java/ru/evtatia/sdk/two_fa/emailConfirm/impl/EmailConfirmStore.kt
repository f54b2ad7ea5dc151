package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.exception.AuthFailure

/**
 * What the e-mail-code reducer's effects work with: the API calls of [repository], [initEffect] that
 * shows a state and waits for the next action, and [confirmEffect] that sends an effect to the screen.
 */
class EmailConfirmStore(
    val repository: EmailConfirmMarker,
    val initEffect: suspend (EmailConfirm.State) -> EmailConfirm.Action,
    val confirmEffect: suspend (EmailConfirm.Effect) -> Unit
) {
    suspend fun startSession(processId: String) = repository.startSession(processId)

    suspend fun confirm(processId: String, code: String, attemptsLeft: Int) = repository.confirm(processId, code, attemptsLeft)

    /** The confirm action is enabled once the code has the session's length. */
    fun processCode(code: String, codeLength: Int) = EmailConfirm.Action.UpdateCode(code, code.length >= codeLength)

    suspend fun navigateToHelp() = NavigateToHelpLambda(this)()

    suspend fun finishWithSuccess() = FinishWithSuccessLambda(this)()

    suspend fun showFailure(failure: AuthFailure, isBlockingError: Boolean) =
        ShowFailureLambda(this, EmailConfirm.Action.TechnicalFailure(failure))()
}

/** The e-mail-code confirmation's start: it shows [state] and starts the session for its process. */
class EmailConfirmKeys(val state: EmailConfirm.State, val actionHandler: EmailConfirmMarker) :
    (Handler2<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>) -> Transition<EmailConfirm.State, EmailConfirm.Action> {

    override fun invoke(handler: Handler2<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>) =
        Transition<EmailConfirm.State, EmailConfirm.Action>(state, listOf(SyncEffect { handler.a(state) }, SyncEffect { ResendCodeLambda(this)() }))

    companion object {
        /** The screen's store for [processId]: the session is started at once. */
        @JvmStatic
        fun store(processId: String, actions: EmailConfirmMarker, analyticsLogger: EmailConfirm.AnalyticsLogger?) =
            Store<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>(
                "EmailConfirm",
                EmailConfirmKeys(EmailConfirm.State.Init(processId), actions),
                { handler: Handler2<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect> ->
                    EmailConfirmReducer(handler.a, handler.a, handler.c, EmailConfirmStore(actions, handler.a, handler.b), analyticsLogger)
                }
            )
    }
}
