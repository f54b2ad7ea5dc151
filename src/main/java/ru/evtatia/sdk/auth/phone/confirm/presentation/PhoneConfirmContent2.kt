/*
 * Holds the confirmation screen's displayed data, which PhoneConfirmScreen checks for before it
 * draws the body.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import org.threeten.bp.OffsetDateTime

internal data class PhoneConfirmContent(
    val confirmCode: String,

    val phone: String?,

    val codeLength: Int,

    val nextAvailableFrom: OffsetDateTime,
    val isProgress: Boolean,
    val failure: String?
) : PhoneConfirmComposableState {

    /**
     * Lists every field under the shorter name Content rather than the class name.
     */
    override fun toString(): String =
        "Content(confirmCode=$confirmCode, phone=$phone, codeLength=$codeLength, " +
            "nextAvailableFrom=$nextAvailableFrom, isProgress=$isProgress, failure=$failure)"
}
