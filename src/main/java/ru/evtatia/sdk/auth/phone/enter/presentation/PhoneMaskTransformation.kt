/*
 * Formats a raw digit string for display as a prefix followed by the digits laid into a mask. Each
 * '0' in the mask takes one digit, and the other mask characters are copied in as separators.
 * filter builds the shown text and pairs it with a PhoneMaskOffsetMapping made from the prefix
 * length and the mask. Two instances are equal only when both prefix and mask match.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import masking.PhoneMaskOffsetMapping

internal class PhoneMaskTransformation(
    private val prefix: String,
    private val mask: String
) : VisualTransformation {
    // Each '0' in the mask marks a place for one digit of the phone number
    private val maskDigitCount = mask.count { it == '0' }

    override fun filter(text: AnnotatedString): TransformedText {
        // Digits up to the mask's capacity go through the mask; any extra digits are kept in
        // endDigits and appended unformatted.
        val source: AnnotatedString = if (text.text.length > maskDigitCount) {
            text.subSequence(0, maskDigitCount)
        } else {
            text
        }
        val endDigits: CharSequence = if (text.text.length > maskDigitCount) {
            val count = text.text.length - maskDigitCount
            text.subSequence(text.text.length - count, text.text.length)
        } else {
            ""
        }
        val formattedNumber = buildAnnotatedString {
            append(prefix)
            val phone = source.text
            val maskD = mask
            var phoneIndex = 0
            var maskIndex = 0
            // Empty input shows only the prefix.
            if (phone.isNotEmpty()) {
                // Example: prefix "+7 ", mask "(000) 000-00-00" and text "9123" give "+7 (912) 3";
                // separators after the last typed digit are not added.
                while (phoneIndex < phone.length && maskIndex < maskD.length) {
                    if (maskD[maskIndex] != '0') {
                        val nextDigitIndex = maskD.indexOf('0', maskIndex)
                        append(maskD.substring(maskIndex, nextDigitIndex))
                        maskIndex = nextDigitIndex
                    }
                    append(phone[phoneIndex++])
                    maskIndex++
                }
                append(endDigits)
            }
        }
        val offsetMapping = PhoneMaskOffsetMapping(prefix.length, mask)

        return TransformedText(formattedNumber, offsetMapping)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneMaskTransformation) return false

        if (mask != other.mask) return false
        if (prefix != other.prefix) return false

        return true
    }

    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
