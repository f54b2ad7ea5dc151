/*
 * Event asking the accept-terms flow to accept terms for a process id.
 */
package ru.evtatia.sdk.auth.acceptTerms

data class Accept(val processId: String) : AcceptTermsEvent()
