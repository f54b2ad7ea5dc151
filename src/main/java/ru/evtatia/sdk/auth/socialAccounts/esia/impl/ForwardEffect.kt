/*
 * Passes the action's a to loadHandler and returns what it returns.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.march.g_2

internal suspend fun EsiaReducer.forwardEffect(action: g_2) = loadHandler(action.a)
