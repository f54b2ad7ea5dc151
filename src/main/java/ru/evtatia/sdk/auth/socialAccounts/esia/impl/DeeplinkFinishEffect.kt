/*
 * Passes actionHandler a FinishWithData with the same Uri; it relies on a cast, so the incoming
 * marker must be DeeplinkReceived.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.DeeplinkReceived
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaMarker
import ru.evtatia.sdk.auth.socialAccounts.esia.FinishWithData

internal suspend fun EsiaReducer.deeplinkFinishEffect(deeplink: EsiaMarker) {
    actionHandler(FinishWithData((deeplink as DeeplinkReceived).data))
}
