/*
 * Action carrying the AuthProcess reported when sending the email succeeds.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.AuthProcess

data class SendEmailSuccess(val process: AuthProcess) : EmailEnterAction()
