package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Data class equality still compares only the failure, whatever toString prints.
 */
internal data class ShowFailureEffect(val failure: Failure) : SelectEffect() {
    // Printed under the same name as the ShowFailure event
    override fun toString(): String = "ShowFailure(failure=$failure)"
}
