package spay.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.spay.CardsFlowHost
import app.spay.SpayDigestHelper

/**
 * The SDK's activity: the bank app returns to it (its new intents finish the bank sign-in), and the
 * SDK's screens take their view models from its factory. Started by SPaySdkApp for an order, it
 * shows the payment sheet.
 */
open class RedirectActivity : AppCompatActivity() {
    var viewModelFactory: ViewModelProvider.Factory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (savedInstanceState == null && registry != null && intent.hasExtra(EXTRA_BANK_INVOICE_ID)) {
            CardsFlowHost().show(supportFragmentManager, SHEET_TAG)
        }
    }

    companion object {
        const val EXTRA_MERCHANT_LOGIN = "spay.merchantLogin"
        const val EXTRA_BANK_INVOICE_ID = "spay.bankInvoiceId"
        const val EXTRA_ORDER_NUMBER = "spay.orderNumber"
        const val EXTRA_APP_PACKAGE = "spay.appPackage"
        const val SHEET_TAG = "SdkFlowBottomSheetDialogFragment"
    }
}
