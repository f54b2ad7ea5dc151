/*
 * Opens the payment sheet for the order that SPaySdkApp put in the intent extras, and gives the
 * sheet's screens their view models. onCreate takes the SDK graph from SpayDigestHelper's registry
 * and builds the factory from it. On a first creation it then shows the sheet, fetches the remote
 * config and starts the payment view model with the merchant data. The factory builds each
 * requested screen view model from providers in that same graph.
 */
package spay.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.spay.BnplPaymentPlanViewModel
import app.spay.BnplStatusViewModel
import app.spay.CardListViewModel
import app.spay.CardsFlowHost
import app.spay.BnplParams
import app.spay.CheckoutActions
import app.spay.CheckoutViewModel
import app.spay.FraudMonDenyViewModel
import app.spay.FraudCheckViewModel
import app.spay.OtpReviewViewModel
import app.spay.BiometricStateManager
import app.spay.Navigator
import app.spay.PageRepository
import app.spay.SPayAppComponent
import app.spay.SessionStore
import app.spay.SpayDigestHelper
import app.spay.ViewStateStore
import kotlinx.coroutines.launch
import spay.sdk.domain.model.MerchantData

/**
 * The SDK's activity: the bank app returns to it (its new intents finish the bank sign-in), and the
 * SDK's screens take their view models from its factory. Started by SPaySdkApp for an order, it
 * shows the payment sheet.
 */
open class RedirectActivity : AppCompatActivity() {
    /**
     * Stays null when onCreate returns early, that is, without a registered graph or without the
     * bank invoice extra.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the registry holds no SPayAppComponent, the activity shows nothing.
        val component = SpayDigestHelper.composeRuntimeRegistry?.b as? SPayAppComponent ?: return
        // The invoice id is the one required extra; a missing login or package reaches
        // MerchantData as null.
        if (!intent.hasExtra(EXTRA_BANK_INVOICE_ID)) return
        viewModelFactory = ScreenViewModelFactory(component)
        // On recreation the fragment manager restores the sheet, so this check avoids a second
        // sheet and a second payment start.
        if (savedInstanceState == null) {
            CardsFlowHost().show(supportFragmentManager, SHEET_TAG)
            val merchantData = MerchantData(
                merchantLogin = intent.getStringExtra(EXTRA_MERCHANT_LOGIN),
                orderId = intent.getStringExtra(EXTRA_BANK_INVOICE_ID),
                appPackage = intent.getStringExtra(EXTRA_APP_PACKAGE),
            )
            // The payment starts only after fetchConfig returns, in a coroutine tied to the
            // activity's lifecycle.
            lifecycleScope.launch {
                (component.remoteConfigProvider.get() as app.spay.BnplParams).fetchConfig()
                component.createPaymentViewModel().start(merchantData)
            }
        }
    }

    /** Builds the payment sheet's screen view models from the SDK's graph. */
    class ScreenViewModelFactory(private val component: SPayAppComponent) : ViewModelProvider.Factory {
        /**
         * The cast to T holds because each branch builds an instance of the very class it matched.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create call fetches all five dependencies, even those the matched view model
            // does not take.
            val logger = component.createSessionComponent()
            val pages = component.pageRepositoryProvider.get() as PageRepository
            val store = component.viewStateProvider.get() as ViewStateStore
            val navigator = component.paymentMarkerProvider.get() as Navigator
            val session = component.sessionProvider.get() as SessionStore
            // Matching is by exact class, so a subclass of a listed view model reaches the
            // exception branch.
            return when (modelClass) {
                app.spay.ErrorViewState::class.java -> app.spay.ErrorViewState(logger, pages, navigator)
                // ProfileViewModel needs the page repository as a PaymentScreenViewModel; any
                // other type makes this cast throw ClassCastException.
                app.spay.ProfileViewModel::class.java -> app.spay.ProfileViewModel(logger, pages as app.spay.PaymentScreenViewModel, navigator, store, component.remoteConfigProvider.get() as app.spay.BnplParams)
                app.spay.LogoutViewModel::class.java -> app.spay.LogoutViewModel(logger, pages, navigator, component.remoteConfigProvider.get() as app.spay.BnplParams)
                CardListViewModel::class.java -> CardListViewModel(logger, pages, store, navigator, session)
                BnplStatusViewModel::class.java -> BnplStatusViewModel(logger, pages, navigator, store)
                app.spay.RedirectViewModel::class.java -> app.spay.RedirectViewModel(logger, pages, navigator, store)
                // BnplViewModel and OtpReviewViewModel each get a new BiometricStateManager over
                // the same session store.
                app.spay.BnplViewModel::class.java -> app.spay.BnplViewModel(logger, pages, store, navigator, app.spay.SettingsInteractor(session),
                    BiometricStateManager(component.context, session), app.spay.MessageContentProvider(navigator))
                BnplPaymentPlanViewModel::class.java -> BnplPaymentPlanViewModel(logger, pages, navigator, store)
                CheckoutViewModel::class.java -> CheckoutViewModel(logger, pages, navigator, component.checkoutActionsProvider.get() as CheckoutActions,
                    session, store, component.remoteConfigProvider.get() as BnplParams)
                FraudMonDenyViewModel::class.java -> FraudMonDenyViewModel(logger, pages, navigator, store)
                FraudCheckViewModel::class.java -> FraudCheckViewModel(logger, pages, navigator, store)
                OtpReviewViewModel::class.java -> OtpReviewViewModel(logger, pages, navigator, store, session, BiometricStateManager(component.context, session))
                else -> throw IllegalArgumentException("No view model ${modelClass.name} in the payment sheet")
            } as T
        }
    }

    companion object {
        /**
         * Extra keys shared with SPaySdkApp.payWithBankInvoiceId, which writes them.
         */
        const val EXTRA_MERCHANT_LOGIN = "spay.merchantLogin"
        const val EXTRA_BANK_INVOICE_ID = "spay.bankInvoiceId"
        const val EXTRA_APP_PACKAGE = "spay.appPackage"
        /**
         * The fragment tag the payment sheet is shown under.
         */
        const val SHEET_TAG = "SdkFlowBottomSheetDialogFragment"
    }
}
