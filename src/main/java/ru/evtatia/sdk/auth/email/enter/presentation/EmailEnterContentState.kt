/*
 * Immutable snapshot of the email-entry screen: progress flag, typed email, its validity, offers
 * consent and error text.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

internal data class EmailEnterContentState(
    val isProgress: Boolean,
    val email: String = "",
    val emailIsValid: Boolean = false,
    val offersIsChecked: Boolean = false,
    val error: String? = null
)
