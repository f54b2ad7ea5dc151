/*
 * When invoked, hands state.a from the constructor's wrapper to store.initEffect and returns its
 * result.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class ForwardStateLambda(private val store: EmailConfirmStore, private val state: g_2<EmailConfirm.State, EmailConfirm.Action>) {

    suspend operator fun invoke() = store.initEffect(state.a)

}
