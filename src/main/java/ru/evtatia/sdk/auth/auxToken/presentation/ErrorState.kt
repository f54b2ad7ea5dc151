/*
 * Screen state holding a failure as plain text. Two states are equal when their texts match.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

internal class ErrorState(
    val failure: String
) : PresentationMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

    override fun toString(): String {
        return "Error(failure=$failure)"
    }
}
