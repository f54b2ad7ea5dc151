/*
 * Not-found state carrying a Failure; data class equality compares only that failure.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

data class EnrollmentFailure(val failure: Failure) : NotFoundState()
