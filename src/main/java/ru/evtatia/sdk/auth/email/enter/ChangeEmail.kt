/*
 * Action carrying a replacement email string for the email-entry flow.
 */
package ru.evtatia.sdk.auth.email.enter

data class ChangeEmail(val email: String) : EmailEnterAction()
