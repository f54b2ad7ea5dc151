/*
 * Suspend callable that starts password recovery through the reducer's interactor and returns its
 * result.
 */
package ru.evtatia.sdk.auth.password.enter.impl

class FetchStateLambda(
    val reducer: PasswordEnterReducer,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.interactor.requestPasswordRecovery()
}
