package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessBase

/** The registration process as the sign-in screens take it: the server's process and step. */
typealias RegistrationProcess2 = RegistrationProcessBase
