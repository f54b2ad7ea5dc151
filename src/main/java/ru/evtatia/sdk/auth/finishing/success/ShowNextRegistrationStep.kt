/*
 * Action asking the router to show a registration step for this process.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

internal data class ShowNextRegistrationStep(val process: RegistrationProcess2) : ShowAction()
