/*
 * Passes on only the sessions whose appId is not null.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun HasValueFilter(sessions: Flow<SessionInfo>) =
    sessions.filter { it.appId != null }
