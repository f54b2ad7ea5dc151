/*
 * Responds to a start by sending EsiaForwardAction to the reducer's actionHandler.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaForwardAction

internal suspend fun EsiaReducer.startEffect() {
    actionHandler(EsiaForwardAction)
}
