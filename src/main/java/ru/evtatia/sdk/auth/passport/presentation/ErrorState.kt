/*
 * Passport screen state that holds a failure message, which toString prints under the name Error.
 */
package ru.evtatia.sdk.auth.passport.presentation

internal data class ErrorState(
    val failure: String
) : PassportAction {

    override fun toString(): String = "Error(failure=$failure)"
}
