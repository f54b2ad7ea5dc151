package io.bidmachine.internal

import android.util.Base64

/**
 * The privacy values that a consent platform stored under the IAB keys.
 */
data class IabParams(
    val consentString: String?,
    val subjectToGdpr: Boolean?,
    val tcString: String?,
    val tcGdprApplies: Boolean?,
    val usPrivacyString: String?,
    val gppString: String?,
    val gppSections: List<Int>?,
) {
    /** The TCF value wins over the older consent key. */
    val gdprApplies: Boolean? get() = tcGdprApplies ?: subjectToGdpr

    /** Read from the TC string when first asked for; null without a readable TC string. */
    val tcfConsentState: Lazy<TcfConsentState?> = lazy { TcfConsentState.parse(tcString) }
}

/**
 * consentGiven: the TC string's core segment gives consent to purpose 1 (storing and reading
 * information on the device), the bit after the 152 bits of its fixed fields.
 */
data class TcfConsentState(val consentGiven: Boolean) {

    companion object {
        fun parse(tcString: String?): TcfConsentState? = runCatching {
            val core = Base64.decode(tcString!!.substringBefore('.'), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            TcfConsentState(core[152 / 8].toInt() and (0x80 ushr (152 % 8)) != 0)
        }.getOrNull()
    }
}
