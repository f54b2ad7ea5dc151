/*
 * Error state carrying an access token with the failure text; equality and hashing use both
 * fields, so equal failures with different tokens differ.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

internal class ErrorAccountState(val accessToken: String, override val failure: String) : ErrorState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorAccountState) return false

        if (accessToken != other.accessToken) return false
        if (failure != other.failure) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the two hashes with the usual multiplier 31, so field order affects the result.
        var result = accessToken.hashCode()
        result = 31 * result + failure.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorAccount(accessToken=$accessToken, failure=$failure)"
    }
}
