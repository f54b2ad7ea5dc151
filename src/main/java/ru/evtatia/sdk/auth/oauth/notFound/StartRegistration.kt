/*
 * Not-found state holding a process id as a plain String.
 */
package ru.evtatia.sdk.auth.oauth.notFound

data class StartRegistration(val processId: String) : NotFoundState()
