/*
 * Names metric actions for finding the bank app, its sign-in and SDK sign-in outcomes, and the
 * pay-in-parts offer's touches; getValue returns each entry's fixed event name.
 */
package app.spay

/** Metric actions of the bank-app sign-in, the token revoke and the pay-in-parts offer. */
enum class MetricAction(private val value: String) : ToolValued {
    LC_BANK_APP_AUTH("LCBankAppAuth"),
    LC_BANK_APP_SDK_AUTH("LCBankAppSdkAuth"),
    LC_BANK_APP_FOUND("LCBankAppFound"),
    LC_NO_BANK_APP_FOUND("LCNoBankAppFound"),
    LC_BANK_APP_AUTH_GOOD("LCBankAppAuthGood"),
    LC_BANK_APP_AUTH_FAIL("LCBankAppAuthFail"),
    LC_BANK_APP_SDK_AUTH_GOOD("LCBankAppSdkAuthGood"),
    LC_BANK_APP_SDK_AUTH_FAIL("LCBankAppSdkAuthFail"),

    // The pay-in-parts offer's touches.
    TOUCH_PAY("TouchPay"),
    TOUCH_CARD("TouchCard"),
    TOUCH_CONTRACT_VIEW("TouchContractView"),
    TOUCH_AGREEMENT_VIEW("TouchAgreementView"),
    TOUCH_APPROVE_BNPL("TouchApproveBnpl");

    override fun getValue(): String = value
}

/**
 * Three more names for this same enum; each of them refers to MetricAction and its entries.
 */
typealias WebViewEventType = MetricAction
typealias BankAppCheckResult = MetricAction
typealias BankAppAuthEvent = MetricAction
