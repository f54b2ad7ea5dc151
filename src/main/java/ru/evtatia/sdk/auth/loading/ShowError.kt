/*
 * Effect that wraps a failure; its toString prints "Error(failure=…)" instead.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowError(
    val failure: Failure
) : LoadingEffect2() {
    override fun toString(): String = "Error(failure=$failure)"
}
