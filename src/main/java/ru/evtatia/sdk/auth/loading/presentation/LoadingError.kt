/*
 * A LoadingEvent that carries a failure message and a flag for social-account failures; toString
 * labels it Error(...).
 */
package ru.evtatia.sdk.auth.loading.presentation

data class LoadingError(
    val failure: String,
    val isSocialAccountFailure: Boolean
) : LoadingEvent {
    override fun toString(): String =
        "Error(failure=$failure, isSocialAccountFailure=$isSocialAccountFailure)"
}
