/*
 * Bottom sheet input holding the email, which may be null, and whether the user already had one.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

internal data class ChangeEmailSuccessBottomSheetData(
        val email: String?,
        val userHadEmail: Boolean
)
