/*
 * Lists the sixteen screens a metric event can come from; getValue returns the string each entry
 * was constructed with, as ToolValued asks.
 */
package app.spay

/** The screen a metric event comes from. */
enum class EventSource(private val value: String) : ToolValued {
    NONE(""), AUTH_VIEW("AuthView"), BNPL_PARTS_VIEW("BnplPartsView"), BNPL_VIEW("BnplView"),
    DENY_BLOCK_VIEW("DenyBlockView"), DENY_VIEW("DenyView"), LIST_CARD_VIEW("ListCardView"),
    MERCHANT_VIEW("MerchantView"), NO_ACTIVE_CARDS_VIEW("NoActiveCardsView"), OTP_REVIEW_VIEW("OtpReviewView"),
    PAY_BINDING_ERROR_VIEW("PayBindingErrorView"), PAY_VIEW("PayView"), PROFILE_VIEW("ProfileView"),
    STATUS_VIEW("StatusView"), TDS_VIEW("TdsView"), WEB_VIEW("WebView");

    override fun getValue(): String = value
}
