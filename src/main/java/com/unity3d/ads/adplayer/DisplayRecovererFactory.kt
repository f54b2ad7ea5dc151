/*
 * Declares the single-method factory that builds a DisplayRecoverer for one opportunity and scope,
 * or returns null.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.AdObject
import kotlinx.coroutines.CoroutineScope

internal fun interface DisplayRecovererFactory {
    fun create(
        opportunityId: String,
        adObject: AdObject?,
        showOptions: AndroidShowOptions,
        scope: CoroutineScope,
    ): DisplayRecoverer?
}
