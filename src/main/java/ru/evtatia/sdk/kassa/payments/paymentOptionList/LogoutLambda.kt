/*
 * Runs the store's logout use case, then returns LogoutComplete once execute has returned.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

internal suspend fun logoutLambda(owner: OptionListStore): Any? { owner.logoutUseCase.execute(); return LogoutComplete }
