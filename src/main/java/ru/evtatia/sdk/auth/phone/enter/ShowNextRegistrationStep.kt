/*
 * Effect moving registration to its next step, passing along the registration process and the
 * entered phone.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

internal data class ShowNextRegistrationStep(val process: RegistrationProcess2, val phone: String) : PhoneEnterEffect()
