package masking

import androidx.compose.ui.text.input.OffsetMapping

/**
 * The cursor positions between a phone number's digits and the masked text that shows them: the
 * masked text is a prefix of [prefixLength] characters, then the [mask] (each '0' one digit) up
 * to the last digit entered, then the digits beyond the mask as they are.
 */
class PhoneMaskOffsetMapping(private val prefixLength: Int, private val mask: String) : OffsetMapping {
    private val digitPlaces = mask.indices.filter { mask[it] == '0' }

    override fun originalToTransformed(offset: Int): Int = when {
        offset == 0 -> prefixLength
        offset <= digitPlaces.size -> prefixLength + digitPlaces[offset - 1] + 1
        else -> prefixLength + (digitPlaces.lastOrNull() ?: -1) + 1 + offset - digitPlaces.size
    }

    override fun transformedToOriginal(offset: Int): Int {
        val inMask = offset - prefixLength
        val end = (digitPlaces.lastOrNull() ?: -1) + 1
        return when {
            inMask <= 0 -> 0
            inMask <= end -> digitPlaces.count { it < inMask }
            else -> digitPlaces.size + inMask - end
        }
    }
}
