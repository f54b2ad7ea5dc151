/*
 * Action carrying the RegistrationProcess2 reported when a registration email is sent.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class SendEmailRegistrationSuccess(val process: RegistrationProcess2) : EmailEnterAction()
