/*
 * Select event wrapping a failure; ShowFailureAction converts it into ShowFailureEffect.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailure(val failure: Failure) : SelectEvent()
