/*
 * Passes state.a from the wrapper given at construction to store.initEffect and returns whatever
 * that returns.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class ForwardSecondStateLambda(private val store: EmailConfirmStore, private val state: g_2<EmailConfirm.State, EmailConfirm.Action>) {

    suspend operator fun invoke() = store.initEffect(state.a)

}
