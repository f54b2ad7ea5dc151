/*
 * Maps each fraud-monitoring review state to a screen mode by the type of its mode and emits the
 * result to the wrapped collector. The empty holder maps to null, and any other mode throws.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

class ScreenModeCollector(
    val collector: FlowCollector<ScreenMode?>,
    sessionSource: SessionSource
) : FlowCollector<FraudMonReviewState> {
    override suspend fun emit(value: FraudMonReviewState) {
        collector.emit(
            when (value.mode) {
                is DenyBlockMode -> ScreenMode.DENY_BLOCK_MODE
                is DenyMode -> ScreenMode.DENY_MODE
                is OtpReviewMode -> ScreenMode.OTP_REVIEW_MODE
                is ReviewHintMode -> ScreenMode.REVIEW_HINT_MODE
                ComposeStateHolder.empty -> null
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }
}
