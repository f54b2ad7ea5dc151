package com.quarilin.ads.quality.base.model

/**
 * Verification modes
 */
enum class AdQualityVerificationMode {
    /** Fast verification */
    FAST_VERIFICATION,

    /** Long verification */
    LONG_VERIFICATION;
}
