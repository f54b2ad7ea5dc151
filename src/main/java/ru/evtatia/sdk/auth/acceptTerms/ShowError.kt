/*
 * Effect telling observers to show an error for the given failure.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowError(val failure: Failure) : AcceptTermsEffect()
