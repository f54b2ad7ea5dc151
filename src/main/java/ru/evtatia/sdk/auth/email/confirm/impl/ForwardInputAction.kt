/*
 * Passes state.a to businessLogic.forwardState and returns its result; the star-projected type
 * arguments are never used.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.march.g_2

class ForwardInputAction(
    val businessLogic: EmailConfirmBusinessLogic,
    val state: g_2<*, *>
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return businessLogic.forwardState(state.a)
    }
}
