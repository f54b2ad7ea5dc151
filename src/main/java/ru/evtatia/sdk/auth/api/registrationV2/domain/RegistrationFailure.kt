package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.model.ProcessError

/** A registration process that the server ended with [error] instead of a next step. */
interface RegistrationFailure {
    val error: ProcessError
}
