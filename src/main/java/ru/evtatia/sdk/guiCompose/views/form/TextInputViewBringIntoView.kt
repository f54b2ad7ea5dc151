package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.b_2
import androidx.compose.foundation.relocation.c_2
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollIntoViewAfterDelay(bringIntoViewRequester: b_2) {
    // Waits 300 ms first; cancelling during the wait skips the request.
    delay(300)
    (bringIntoViewRequester as c_2).a(null)
}
