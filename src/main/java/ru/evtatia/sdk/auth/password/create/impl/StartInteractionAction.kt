/*
 * When run, submits the StartInteraction event to the owner reducer through submitAction.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.StartInteraction

private class StartInteractionAction(private val owner: PasswordCreateReducer) {
    suspend fun run() = owner.submitAction(StartInteraction)
}
