/*
 * Sends EsiaLoadingAction to actionHandler; dismissEffect sends the same action.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaLoadingAction

internal suspend fun EsiaReducer.loadingEffect() {
    actionHandler(EsiaLoadingAction)
}
