/*
 * Bottom sheet input that holds only the explanation text to display.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

internal data class EmailTechnicalSupportBottomSheetData(val explanationText: String)
