/*
 * Event carrying the failure that ended an accept-terms attempt.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.model.Failure

data class Fail(val failure: Failure) : AcceptTermsEvent()
