/*
 * Hands the action's a to loadHandler, exactly as forwardEffect does.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.march.g_2

internal suspend fun EsiaReducer.forwardRequestEffect(action: g_2) = loadHandler(action.a)
