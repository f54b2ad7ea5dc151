package app.spay

import npi.spay.OtpReviewMode
import spay.sdk.domain.model.FraudMonInfo
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * Base of the SDK's screen events and collectors; its companion reads the SDK's hidden strings with
 * the code's own reader, SpayUtils.decodeXorBase64.
 */
abstract class BaseCollector {
    companion object {
        @JvmStatic
        fun unscramble(value: String): String = SpayUtils.decodeXorBase64(value)

        /** Whether the session's bonuses feature is set to [level] (the remote config sets the flags). */
        @JvmStatic
        fun isFeatureEnabled(session: SessionStore, level: FeatureState): Boolean = session.flags[FeatureFlag.S_BONUSES] == level

        /**
         * The sheet's state for the fraud monitor's verdict on a payment: its review (REVIEW), deny (DENY)
         * or block (BLOCK) form, or null for no verdict.
         */
        @JvmStatic
        fun fromFraudMonCheck(result: FraudMonCheckResult?, fraudInfo: FraudMonInfo?): BasePayState? =
            when (result?.actionCode) {
                "REVIEW" -> FraudMonReviewState(OtpReviewMode(result))
                "DENY" -> FraudMonReviewState(DenyMode(result))
                "BLOCK" -> FraudMonReviewState(DenyBlockMode(result))
                else -> null
            }
    }
}
