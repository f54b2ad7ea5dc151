/*
 * Calls a on dispatch with the action's a and returns the result.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j_2

internal suspend fun dispatchEffect(
    dispatch: j_2,
    action: g_2
) = dispatch.a(action.a)
