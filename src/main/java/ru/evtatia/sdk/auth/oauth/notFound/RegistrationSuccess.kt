/*
 * Not-found state carrying a RegistrationProcess2; equal states hold equal processes.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class RegistrationSuccess(val process: RegistrationProcess2) : NotFoundState()
