package spay.sdk.api

/** The kind of payment tool a payment uses. */
enum class SPaymentTool { PAYMENT_ACCOUNTS }
