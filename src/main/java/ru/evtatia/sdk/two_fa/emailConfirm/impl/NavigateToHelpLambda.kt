/*
 * Emits the NavigateToHelp effect through the store's confirmEffect, carrying no data from state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class NavigateToHelpLambda(private val store: EmailConfirmStore) {

    suspend operator fun invoke() {
        store.confirmEffect(EmailConfirm.Effect.NavigateToHelp)
    }

}
