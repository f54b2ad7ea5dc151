/*
 * Stacks repeatCount showDigitCell cells in a top- and start-aligned column, passing each cell its
 * zero-based index and the shared type; a count of zero or less renders nothing.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun RepeatedItemsContent(
    repeatCount: Int,
    type: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(repeatCount) {
            showDigitCell(
                it,
                type = type
            )
        }
    }
}
