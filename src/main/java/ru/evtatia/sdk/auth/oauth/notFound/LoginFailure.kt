/*
 * Not-found state carrying a Failure; equality, hashCode and copy use it alone.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

data class LoginFailure(val failure: Failure) : NotFoundState()
