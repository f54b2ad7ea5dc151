package io.bidmachine.internal

/**
 * The privacy values that the publisher set (null where not set).
 */
data class PrivacyData(
    val subjectToGdpr: Boolean?,
    val gdprConsent: Boolean?,
    val gdprConsentString: String?,
    val usPrivacy: String?,
    val coppa: Boolean?,
    val gppString: String?,
    val gppSections: List<Int>?,
    val nonPersonalized: Boolean?,
)
