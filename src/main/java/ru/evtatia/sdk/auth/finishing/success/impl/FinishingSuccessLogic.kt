/*
 * Reduces the finishing step, in which every incoming action becomes the new state as it stands.
 * Each transition carries at most one effect chosen by the action's kind: load actions call the
 * interactor, and the result becomes the next action; step actions send a show effect. Every
 * transition also carries the shared nextAction effect, which calls handler.source(). The store
 * starts in a null state whose only effect is that same source call.
 */
package ru.evtatia.sdk.auth.finishing.success.impl

import ru.evtatia.sdk.auth.finishing.success.LoadAccount
import ru.evtatia.sdk.auth.finishing.success.LoadAcquire
import ru.evtatia.sdk.auth.finishing.success.NextRegistrationStep
import ru.evtatia.sdk.auth.finishing.success.NextStep
import ru.evtatia.sdk.auth.finishing.success.ShowAction
import ru.evtatia.sdk.auth.finishing.success.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.finishing.success.ShowNextStep
import ru.evtatia.sdk.auth.finishing.success.SuccessState
import ru.evtatia.sdk.march.Effect
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.Transition

/**
 * The finishing step: each state that comes in is shown; a load asks the server and moves on with
 * its answer, a next step goes to the router.
 */
internal class FinishingSuccessLogic(
    private val interactor: AuthFinishingSuccessInteractorImpl,
    private val handler: Handler2<SuccessState?, SuccessState, ShowAction>
) : (SuccessState?, SuccessState) -> Transition<SuccessState?, SuccessState> {

    /**
     * Built once and added to every transition, so each state change ends with a call to
     * handler.source().
     */
    private val nextAction = Effect { handler.source() }

    /**
     * The action itself is the new state. For example, LoadAcquire becomes the state and its
     * effect's acquire answer, such as LoadAccount, arrives as the next action. SuccessAccount,
     * FailAccount and FailAcquire get no effect of their own, and listOfNotNull drops the null so
     * that only nextAction remains.
     */
    override fun invoke(state: SuccessState?, action: SuccessState): Transition<SuccessState?, SuccessState> = Transition(
        action,
        listOfNotNull(
            when (action) {
                is LoadAccount -> Effect { interactor.loadAccount(action.processType, action.accessToken, action.bindSocialAccountResult) }
                is LoadAcquire -> Effect { interactor.acquire(action.processType, action.processId) }
                is NextStep -> Effect { handler.showEffect(ShowNextStep(action.process)) }
                is NextRegistrationStep -> Effect { handler.showEffect(ShowNextRegistrationStep(action.process)) }
                else -> null
            },
            nextAction
        )
    )

    companion object {
        // The initial transition has a null state and one effect calling h.source(); every later
        // action goes through a FinishingSuccessLogic bound to the same handler.
        fun store(interactor: AuthFinishingSuccessInteractorImpl) = Store<SuccessState?, SuccessState, ShowAction>(
            "AuthFinishingSuccess",
            { h: Handler2<SuccessState?, SuccessState, ShowAction> -> Transition<SuccessState?, SuccessState>(null, listOf(Effect { h.source() })) },
            { h: Handler2<SuccessState?, SuccessState, ShowAction> -> FinishingSuccessLogic(interactor, h) }
        )
    }
}
