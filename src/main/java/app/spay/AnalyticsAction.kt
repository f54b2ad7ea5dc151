/*
 * Names the fraud review form's four metric events; getValue hands each entry's fixed event name
 * to code that reads ToolValued values.
 */
package app.spay

/** The fraud review form's metric events. */
enum class AnalyticsAction(private val eventName: String) : ToolValued {
    TOUCH_CONFIRM_OPERATION_BUTTON("TouchConfirmOperationButton"),
    TOUCH_CANCEL_BUTTON("TouchCancelButton"),
    LC_OTP_REVIEW_VIEW_APPEARED("LCOtpReviewViewAppeared"),
    LC_OTP_REVIEW_VIEW_DISAPPEARED("LCOtpReviewViewDisappeared");

    override fun getValue() = eventName
}
