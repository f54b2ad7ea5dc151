/*
 * Drives the accept-terms step. The Store from [store] starts in ContentState(false), then passes
 * each event to [invoke], which returns the next state and the effects to run. Effects reach the
 * screen through the handler's showEffect.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.acceptTerms.Accept
import ru.evtatia.sdk.auth.acceptTerms.AcceptSuccess
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEffect
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEvent
import ru.evtatia.sdk.auth.acceptTerms.Fail
import ru.evtatia.sdk.auth.acceptTerms.presentation.ContentState
import ru.evtatia.sdk.march.Effect
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.Transition

/**
 * The accept-terms step: Accept sends the acceptance (with [processor]'s retries) and shows
 * progress; a success opens the enrollment's next step, a failure shows its error and the button again.
 */
class AcceptTermsFeature(
    val processor: AcceptTermsProcessor,
    private val handler: Handler2<ContentState, AcceptTermsEvent, AcceptTermsEffect>
) : (ContentState, AcceptTermsEvent) -> Transition<ContentState, AcceptTermsEvent> {

    val effectEmitter: suspend (AcceptTermsEffect) -> Unit = { handler.showEffect(it) }

    /**
     * Appended last to every transition, even for an unknown event, so handler.source() runs after
     * each event's own effect.
     */
    private val nextAction = Effect { handler.source() }

    /**
     * Accept sets ContentState(true) and Fail sets ContentState(false). AcceptSuccess keeps the
     * state as it was, so the button stays disabled while the router moves on.
     */
    override fun invoke(state: ContentState, event: AcceptTermsEvent): Transition<ContentState, AcceptTermsEvent> = when (event) {
        is Accept -> Transition(ContentState(true), listOf(Effect { runAccept(event) }, nextAction))
        is AcceptSuccess -> Transition(state, listOf(Effect { emitAcceptSuccess(event) }, nextAction))
        is Fail -> Transition(ContentState(false), listOf(Effect { emitShowError(event) }, nextAction))
        else -> Transition(state, listOf(nextAction))
    }

    companion object {
        /**
         * The first transition sets ContentState(false) and only calls source(). The factory ties
         * each new feature to the Store's handler.
         */
        fun store(processor: AcceptTermsProcessor) = Store<ContentState, AcceptTermsEvent, AcceptTermsEffect>(
            "AcceptTerms",
            { h: Handler2<ContentState, AcceptTermsEvent, AcceptTermsEffect> -> Transition<ContentState, AcceptTermsEvent>(ContentState(false), listOf(Effect { h.source() })) },
            { h: Handler2<ContentState, AcceptTermsEvent, AcceptTermsEffect> -> AcceptTermsFeature(processor, h) }
        )
    }
}
