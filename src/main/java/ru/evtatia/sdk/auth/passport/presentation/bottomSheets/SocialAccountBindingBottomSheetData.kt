/*
 * Bottom sheet input that pairs a title with its action text.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

data class SocialAccountBindingBottomSheetData(
    val title: String,
    val actionText: String
)
