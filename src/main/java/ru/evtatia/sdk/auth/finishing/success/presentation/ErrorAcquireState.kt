/*
 * Error state holding only a failure text; its equality, hashing and "ErrorAcquire" text form all
 * depend on that text alone.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

internal class ErrorAcquireState(override val failure: String) : ErrorState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorAcquireState) return false

        if (failure != other.failure) return false

        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

    override fun toString(): String {
        return "ErrorAcquire(failure=$failure)"
    }
}
