package io.bidmachine.internal

/**
 * A rule that decides one regulation; type picks its check in BidMachineSdk.createDataRestrictions.
 */
enum class RegulationRule(@JvmField val type: Int) {
    CCPA(0),
    COPPA(1),
    GDPR(2),
    NON_PERSONALIZED(3),
}
