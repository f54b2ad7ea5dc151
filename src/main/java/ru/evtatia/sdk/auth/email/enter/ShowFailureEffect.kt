/*
 * Effect wrapping a Failure, printed the same way as ShowFailureAction.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowFailureEffect(val failure: Failure) : Effect() {
    override fun toString(): String = "ShowFailure(failure=$failure)"
}
