/*
 * Effect carrying a Failure to display; ShowFailureAction builds one.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailure(val failure: Failure) : Effect()
