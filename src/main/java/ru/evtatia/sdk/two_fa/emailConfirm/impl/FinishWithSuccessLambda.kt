/*
 * Emits the FinishWithSuccess effect through the store's confirmEffect when invoked, using no
 * state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class FinishWithSuccessLambda(private val store: EmailConfirmStore) {

    suspend operator fun invoke() {
        store.confirmEffect(EmailConfirm.Effect.FinishWithSuccess)
    }

}
