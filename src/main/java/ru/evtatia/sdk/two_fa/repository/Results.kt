package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.method.GetAuthContextApiResponse
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.toDomainModel

typealias ConfirmSessionResult = Session

/** The id of the process that the code confirmed. */
typealias CheckSessionResult = String

typealias ConfirmContext = AuthContext

internal fun StartAuthSessionApiResponse.toDomain(): Result<ConfirmSessionResult> = Result.success(toDomainModel())

/**
 * Only authProcessId is kept from the response; every other field is dropped.
 */
internal fun CheckAuthSessionApiResponse.toDomain(): Result<CheckSessionResult> = Result.success(authProcessId)

internal fun GetAuthContextApiResponse.toDomain(): Result<ConfirmContext> = Result.success(toDomainModel())
