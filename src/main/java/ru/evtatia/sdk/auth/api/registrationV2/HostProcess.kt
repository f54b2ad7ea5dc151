package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAuthorizationAcquireResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessBase

/** The registration process as [RegistrationRepository] hands it on: the server's process, step and data. */
typealias HostProcess = RegistrationProcessBase

internal fun RegistrationInitResponse.toLocal(): HostProcess = process
internal fun RegistrationPasswordSetResponse.toLocal(): HostProcess = process
internal fun RegistrationEmailSetResponse.toLocal(): HostProcess = process
internal fun RegistrationEmailConfirmResponse.toLocal(): HostProcess = process
internal fun RegistrationAuthorizationAcquireResponse.toLocal(): HostProcess = process

/** The server refused the call: its failure ends the repository call's Result. */
internal fun HostApiError(failure: Failure): Nothing = throw failure

/** No readable answer: a technical failure, caused by what went wrong, ends the Result. */
internal fun HostResponseError(error: Throwable): Nothing = throw TechnicalFailure().apply { initCause(error) }
