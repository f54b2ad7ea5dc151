/*
 * Builds the SMS-code confirmation's Store. store() starts it in Init for the process and gives a
 * factory that builds SmsConfirmReducer from the handler's parts and the same SmsConfirmViewState.
 * The keys object acts as the first transition, and its two effects run in list order.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * The SMS-code confirmation's start: it shows [state] and starts the session for its process.
 */
class SmsConfirmKeys(
    val state: SmsConfirm.State,
    val actions: SmsConfirmViewState
) : (Handler2<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>) -> Transition<SmsConfirm.State, SmsConfirm.Effect> {

    /**
     * StartSessionEffect is built from this keys object, so it reads the same state and actions
     * that the store began with.
     */
    override fun invoke(handler: Handler2<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>): Transition<SmsConfirm.State, SmsConfirm.Effect> =
        Transition(state, listOf(SyncEffect { handler.a(state) }, SyncEffect(StartSessionEffect(this))))

    /**
     * The string "SmsConfirm" is the name given to the store.
     */
    companion object {
        /** The screen's store for [processId]: the session is started at once. */
        @JvmStatic
        fun store(processId: String, actions: SmsConfirmViewState, analyticsLogger: SmsConfirm.AnalyticsLogger?) =
            Store<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>(
                "SmsConfirm",
                SmsConfirmKeys(SmsConfirm.State.Init(processId), actions),
                { handler: Handler2<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect> ->
                    SmsConfirmReducer(handler.a, handler.b, handler.c, actions, analyticsLogger)
                }
            )
    }
}
