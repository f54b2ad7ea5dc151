/*
 * Not-found action, not state, carrying a Failure; equality compares only it.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowFailure(val failure: Failure) : NotFoundAction()
