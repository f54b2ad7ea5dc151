/*
 * Failure state holding the failure text and whether a support button is shown.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

data class Content(
    val showSupportButton: Boolean,
    val failure: String
) : Failure
