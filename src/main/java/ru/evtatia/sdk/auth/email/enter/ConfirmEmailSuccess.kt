/*
 * Action carrying a RegistrationProcess2, which ShowNextRegistrationStepLambda turns into a
 * next-step effect.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class ConfirmEmailSuccess(val process: RegistrationProcess2) : EmailEnterAction()
