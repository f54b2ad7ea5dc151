/*
 * Waits 300 ms, then scrolls the requester's whole bounds into view; cancelling during the wait
 * skips the scroll.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollIntoViewAfterDelay(bringIntoViewRequester: BringIntoViewRequester) {
    delay(300)
    bringIntoViewRequester.bringIntoView(null)
}
