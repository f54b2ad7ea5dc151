/*
 * Not-found state carrying a Failure; equality compares only that one field.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

data class RegistrationFailure(val failure: Failure) : NotFoundState()
