/*
 * Reduces the QR sign-in info store: each incoming InfoState becomes the new state. LoadInfo and
 * AcceptInfo also start an effect that asks QrAuthInfoInteractorImpl and returns its answer. For
 * accept, a null answer means confirmed, and the effect then sends SuccessEvent with the process
 * id through the handler.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.qrAuth.info.AcceptInfo
import ru.evtatia.sdk.auth.qrAuth.info.InfoEvent
import ru.evtatia.sdk.auth.qrAuth.info.InfoState
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo
import ru.evtatia.sdk.auth.qrAuth.info.SuccessEvent
import ru.evtatia.sdk.march.Effect
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.Transition

/** The QR sign-in info: each state that comes in is shown; a load or an accept asks the server and moves on with its answer. */
internal class QrAuthInfoLogic(
    private val interactor: QrAuthInfoInteractorImpl,
    private val handler: Handler2<InfoState?, InfoState, InfoEvent>
) : (InfoState?, InfoState) -> Transition<InfoState?, InfoState> {

    /**
     * The new state is the action itself, whatever came before. listOfNotNull drops the null from
     * the else branch, so answer states carry no effect.
     */
    override fun invoke(state: InfoState?, action: InfoState): Transition<InfoState?, InfoState> = Transition(
        action,
        listOfNotNull(
            when (action) {
                is LoadInfo -> Effect { interactor.loadInfo(action.processId) }
                is AcceptInfo -> Effect { interactor.accept(action.processId) ?: handler.showEffect(SuccessEvent(action.processId)) }
                else -> null
            }
        )
    )

    companion object {
        // The store starts from a null state with no effects, so the screen has to send the first
        // load itself. The handler given to the logic factory is the one accept's effect uses for
        // SuccessEvent.
        fun store(interactor: QrAuthInfoInteractorImpl) = Store<InfoState?, InfoState, InfoEvent>(
            "QrAuthInfo",
            { _: Handler2<InfoState?, InfoState, InfoEvent> -> Transition<InfoState?, InfoState>(null, emptyList()) },
            { h: Handler2<InfoState?, InfoState, InfoEvent> -> QrAuthInfoLogic(interactor, h) }
        )
    }
}
