/*
 * Shows the payment success screen. It builds the binding by looking up each required view in
 * turn, finishes the activity from the close button, and pulls navigator and resource provider
 * from a registry. While the fragment is started, four collectors push the view model's merchant
 * name, checkout amount, session id and bonus state into the views. The order and bonus collectors
 * both write the bonus view, so whichever emits last stays shown. A success sound plays when the
 * view is ready.
 */
package app.spay

import android.media.MediaPlayer
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayBonusOverallCompositeView

class SuccessPaymentFragment : BaseStateFragment<CheckoutViewModel, SpaySuccessPaymentLayoutBinding>() {
    override fun createBinding(): SpaySuccessPaymentLayoutBinding? {
        // Inflated with no parent and not attached.
        val view: View = layoutInflater.inflate(R.layout.spay_layout_success_payment, null, false)
        // The root must be a ConstraintLayout, or this cast throws before any lookup.
        val layout = view as ConstraintLayout
        // Tracks the view that is looked up, for the error message below
        var missingId = R.id.spay_slsp_actv_local_session_id
        val localSessionId = c_2.x(R.id.spay_slsp_actv_local_session_id, view) as SPayTextView?
        if (localSessionId != null) {
            missingId = R.id.spay_slsp_actv_order_sum
            val orderSum = c_2.x(R.id.spay_slsp_actv_order_sum, view) as SPayTextView?
            if (orderSum != null) {
                missingId = R.id.spay_slsp_actv_shop_name
                val shopName = c_2.x(R.id.spay_slsp_actv_shop_name, view) as SPayTextView?
                if (shopName != null) {
                    missingId = R.id.spay_slsp_lottie_success
                    // The lottie view and the close text are only checked for presence; the
                    // binding does not keep them.
                    if ((c_2.x(R.id.spay_slsp_lottie_success, view) as LottieAnimationView?) != null) {
                        missingId = R.id.spay_slsp_sbocv_bonus
                        val bonus = c_2.x(R.id.spay_slsp_sbocv_bonus, view) as SpayBonusOverallCompositeView?
                        if (bonus != null) {
                            missingId = R.id.spay_slsp_tv_close
                            if ((c_2.x(R.id.spay_slsp_tv_close, view) as SPayTextView?) != null) {
                                missingId = R.id.spay_slsp_сv_btn_close
                                val closeButton = c_2.x(R.id.spay_slsp_сv_btn_close, view) as CardView?
                                if (closeButton != null) {
                                    return SpaySuccessPaymentLayoutBinding(
                                        layout,
                                        localSessionId,
                                        orderSum,
                                        shopName,
                                        bonus,
                                        closeButton,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup yields null; for example, if only the shop name is absent,
        // missingId is still spay_slsp_actv_shop_name and its resource name goes into the message.
        ErrorThrower.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getViewModelClass(): Class<CheckoutViewModel> {
        return CheckoutViewModel::class.java
    }

    override fun bindListeners() {
        // Throws ViewBindingAccessException when the binding is null.
        val binding = binding ?: throw ViewBindingAccessException.INSTANCE

        // Closing finishes the whole activity, not just this fragment.
        binding.spaySlspCvBtnClose.setOnClickListener { requireActivity().finish() }
    }

    override fun injectDependencies() {
        // With no registry, nothing is injected and both fields keep their previous values.
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (registry != null) {
            // Each provider result is cast to a concrete type; a different type throws
            // ClassCastException.
            val appComponent = registry.b as SPayAppComponent
            navigator = appComponent.configProvider.get() as PaymentMarker2
            resourceProvider = appComponent.cryptoProvider.get() as PageRepository
        }
    }

    override fun observeState() {
        val binding = binding ?: throw ViewBindingAccessException.INSTANCE
        // Captured once and reused to resolve the bonus view colors on every order update.
        val context = requireContext()

        // Null merchant names are dropped, so the shop name keeps its last shown value.
        val shopNames = viewModel.merchantNameState.filterNotNull()
        // All four collectors run only while the fragment is at least STARTED, restart on each
        // start and are cancelled on stop.
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                shopNames.collect {
                    binding.spaySlspActvShopName.show(it)
                }
            }
        }

        val orderNames = viewModel.checkoutState.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                orderNames.collect { orderName ->
                    binding.spaySlspActvOrderSum.isVisible = true
                    binding.spaySlspActvOrderSum.show(orderName)
                    // Only the Amount variant supplies an order price; any other variant falls
                    // back to a default PayAmount().
                    val orderAmount = (orderName as? SuccessScreenState.SuccessScreenOrderOrAmount.Amount)?.order

                    // Resets the bonus view to its not-shown state on every order update;
                    // sessionState may replace it afterwards.
                    binding.spaySlspSbocvBonus.show(
                        SuccessScreenBonusOverallCompositeViewState.NotShow(
                            colors = SpayDigestHelper.providePaymentResultLayoutAppearanceColor(context),
                            orderPrice = orderAmount ?: PayAmount(),
                        ),
                    )
                }
            }
        }

        val sessionIds = viewModel.uiState
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                sessionIds.collect { sessionId ->
                    if (sessionId == null) {
                        binding.spaySlspActvLocalSessionId.gone()
                        binding.spaySlspActvLocalSessionId.text = ""
                    } else {
                        binding.spaySlspActvLocalSessionId.isVisible = true
                        binding.spaySlspActvLocalSessionId.text =
                            getString(R.string.spay_success_payment_session_id_text, sessionId)
                    }
                }
            }
        }

        // Can overwrite the NotShow state the order collector sets, and is itself overwritten by
        // the next order update.
        val bonusStates = viewModel.sessionState
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                bonusStates.collect { progress ->
                    binding.spaySlspSbocvBonus.show(progress)
                }
            }
        }
    }

    override fun onViewReady() {
        // Creates and starts a new MediaPlayer each time this runs.
        MediaPlayer.create(requireContext(), R.raw.spay_success_payment_sound).start()
    }
}
