/*
 * Hides a Material 3 sheet, suspending until the hide finishes.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun dismissSheet(sheet: SheetState) {
    sheet.hide()
}
