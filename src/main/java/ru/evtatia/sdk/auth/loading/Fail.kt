/*
 * Wraps a failure so it can travel as a loading action.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.model.Failure

data class Fail(val failure: Failure) : LoadingAction()
