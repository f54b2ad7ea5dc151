/*
 * Sends EsiaLoadingAction to actionHandler, the same action that loadingEffect sends.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaLoadingAction

internal suspend fun EsiaReducer.dismissEffect() {
    actionHandler(EsiaLoadingAction)
}
