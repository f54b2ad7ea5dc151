package spay.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.r_2
import app.spay.FeatureDefaults
import app.spay.Logger
import app.spay.LoggingContract
import app.spay.PaymentState
import app.spay.SPayAppComponent
import app.spay.SdkInitHolder
import app.spay.SpayDigestHelper
import spay.sdk.api.InitializationResult
import spay.sdk.api.SPaySdkInitConfig

/**
 * The SDK's front door for the merchant app: initialize once with the app and a config, then
 * start a payment with the order's bank invoice. Initialization builds the SDK's dependency graph
 * (SPayAppComponent) and publishes it to the screens through SpayDigestHelper's registry.
 */
class SPaySdkApp private constructor() {
    @JvmField var sPaySdkMerchantOptionsRepository: PaymentState? = null
    @JvmField var securePreferences: Any? = null
    @JvmField var defaultPreferences: FeatureDefaults? = null
    @JvmField var loggingContract: LoggingContract? = null
    @JvmField var logger: Logger? = null
    var sdkComponent: SPayAppComponent? = null

    fun initialize(application: Application, config: SPaySdkInitConfig) {
        val component = SPayAppComponent(application)
        component.injectApp(this)
        (sPaySdkMerchantOptionsRepository as SdkInitHolder).sdkInitConfig = config
        sdkComponent = component
        SpayDigestHelper.composeRuntimeRegistry = r_2(component)
        config.initializationResult(InitializationResult.Success)
    }

    /** Opens the payment sheet over [context] for the order's bank invoice; needs initialize first. */
    fun payWithBankInvoiceId(
        context: Context,
        merchantLogin: String,
        bankInvoiceId: String,
        appPackage: String = context.packageName,
    ) {
        if (sdkComponent == null) throw IllegalStateException("SPaySdkApp is not initialized")
        val intent = Intent(context, RedirectActivity::class.java)
            .putExtra(RedirectActivity.EXTRA_MERCHANT_LOGIN, merchantLogin)
            .putExtra(RedirectActivity.EXTRA_BANK_INVOICE_ID, bankInvoiceId)
            .putExtra(RedirectActivity.EXTRA_APP_PACKAGE, appPackage)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        val instance: SPaySdkApp by lazy { SPaySdkApp() }
    }
}
