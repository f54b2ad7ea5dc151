/*
 * Success-screen state holding the next step of a registration process.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class NextRegistrationStep(val process: RegistrationProcess2) : SuccessState()
