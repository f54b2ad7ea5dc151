/*
 * Action asking for the email of the process with this id to be confirmed.
 */
package ru.evtatia.sdk.auth.email.enter

data class ConfirmEmail(val processId: String) : EmailEnterAction()
