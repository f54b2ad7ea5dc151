/*
 * Wraps the failure held by a TechnicalFailure action in a ShowFailure effect and sends it through
 * the store's confirmEffect.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class ShowFailureLambda(private val store: EmailConfirmStore, private val action: EmailConfirm.Action) {

    suspend operator fun invoke() {
        // Any other action type throws ClassCastException here.
        action as EmailConfirm.Action.TechnicalFailure
        store.confirmEffect(EmailConfirm.Effect.ShowFailure(action.failure))
    }

}
