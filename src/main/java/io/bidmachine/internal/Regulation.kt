package io.bidmachine.internal

/**
 * A regulation that applies to the user; the order gives the permissions that
 * BidMachineSdk.createDataRestrictions picks for each.
 */
enum class Regulation {
    COPPA,
    GDPR_NO_CONSENT,
    CCPA_OPT_OUT,
    NON_PERSONALIZED,
    NONE,
}
