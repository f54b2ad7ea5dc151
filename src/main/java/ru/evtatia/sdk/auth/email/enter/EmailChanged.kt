/*
 * Action pairing newly entered email text with a validity flag computed beforehand.
 */
package ru.evtatia.sdk.auth.email.enter

data class EmailChanged(
    val email: String,
    val isValidEmail: Boolean
) : EmailEnterAction()
