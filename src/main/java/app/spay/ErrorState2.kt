/*
 * State value wrapping an API ErrorEntity. Equality and hash follow that entity alone, so two
 * instances with equal errors compare equal, and toString labels the value
 * Error(sPayApiError=...).
 */
package app.spay

import spay.sdk.domain.model.response.ErrorEntity

internal class ErrorState2(
    val apiError: ErrorEntity
) : SpayUtils() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorState2) {
            return false
        }
        if (apiError != other.apiError) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return apiError.hashCode()
    }

    override fun toString(): String {
        return "Error(sPayApiError=$apiError)"
    }
}
