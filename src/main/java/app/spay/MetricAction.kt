package app.spay

/** Metric actions of the bank-app sign-in and the token revoke. */
enum class MetricAction(private val value: String) : ToolValued {
    LC_BANK_APP_AUTH("LCBankAppAuth"),
    LC_BANK_APP_SDK_AUTH("LCBankAppSdkAuth"),
    LC_BANK_APP_FOUND("LCBankAppFound"),
    LC_NO_BANK_APP_FOUND("LCNoBankAppFound"),
    LC_BANK_APP_AUTH_GOOD("LCBankAppAuthGood"),
    LC_BANK_APP_AUTH_FAIL("LCBankAppAuthFail"),
    LC_BANK_APP_SDK_AUTH_GOOD("LCBankAppSdkAuthGood"),
    LC_BANK_APP_SDK_AUTH_FAIL("LCBankAppSdkAuthFail");

    override fun getValue(): String = value
}

typealias WebViewEventType = MetricAction
typealias BankAppCheckResult = MetricAction
typealias BankAppAuthEvent = MetricAction
