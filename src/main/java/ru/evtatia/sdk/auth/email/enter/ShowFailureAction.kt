/*
 * Action wrapping a Failure, which ShowFailureLambda re-emits as an effect.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowFailureAction(val failure: Failure) : EmailEnterAction() {
    /**
     * The printed name drops the Action suffix, so it matches ShowFailureEffect.
     */
    override fun toString(): String = "ShowFailure(failure=$failure)"
}
