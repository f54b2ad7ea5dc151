/*
 * Shows the payment-processing screen. It builds a view binding from the layout, plays a
 * processing sound and sets either a title or a message text. It also wires the close button to
 * the view model and follows the view model's progress while the view is started. The navigator
 * and resourceProvider are filled from the SDK component registry.
 */
package app.spay

import android.media.MediaPlayer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.j_2
import com.airbnb.lottie.LottieAnimationView
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class ProcessingPaymentFragment : BaseStateFragment<ProgressViewModel, ProcessingPaymentBinding>() {

    override fun getViewModelClass(): Class<ProgressViewModel> = ProgressViewModel::class.java

    override fun injectDependencies() {
        // Runs only when a registry exists; otherwise navigator and resourceProvider are left
        // unchanged.
        SPayComponentHolder.componentRegistry?.also {
            val spayAppComponent = it.b as SPayAppComponent
            navigator = spayAppComponent.configProvider.get() as PaymentMarker2
            resourceProvider = spayAppComponent.cryptoProvider.get() as PageRepository
        }
    }

    override fun bindingInflate(): ProcessingPaymentBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_processing_payment, null, false)
        val root = view as ConstraintLayout
        // Tracks the view whose absence is reported if the binding cannot be built
        var missingId = R.id.spay_slpp_actv_processing_message
        // Views are checked in order, and missingId is advanced before each check, so the
        // exception names the first absent view. The animation view must exist even though the
        // binding does not keep it.
        val message = c_2.x(R.id.spay_slpp_actv_processing_message, view) as SPayTextView?
        if (message != null) {
            missingId = R.id.spay_slpp_actv_title
            val title = c_2.x(R.id.spay_slpp_actv_title, view) as SPayTextView?
            if (title != null) {
                missingId = R.id.spay_slpp_lottie_success
                if (c_2.x(R.id.spay_slpp_lottie_success, view) as LottieAnimationView? != null) {
                    missingId = R.id.spay_slpp_mb_btn_close
                    val button = c_2.x(R.id.spay_slpp_mb_btn_close, view) as SPayMaterialButton?
                    if (button != null) {
                        return ProcessingPaymentBinding(root, message, title, button)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindListeners() {
        ((binding ?: throw ViewBindingAccessException) as ProcessingPaymentBinding).button.setOnClickListener {
            viewModel.onCloseClick()
        }
    }

    override fun onViewReady() {
        bindListeners()
        MediaPlayer.create(
            requireContext(),
            R.raw.spay_processing_payment_sound
        ).start()
        // When arguments are present, the title shows the string resource stored under "title".
        // Only without arguments does the message get the processing text passed through
        // decodeXorBase64.
        val argumentTitle =
            arguments?.getInt("title")?.let {
                requireContext().resources.getString(it)
            }
        val binding = binding ?: throw ViewBindingAccessException
        if (argumentTitle != null) {
            (binding as ProcessingPaymentBinding).title.text = arguments?.getInt("title")?.let {
                requireContext().resources.getString(it)
            }
        } else (binding as ProcessingPaymentBinding).message.text = requireContext().getString(
            R.string.spay_processing_payment_text
        ).decodeXorBase64()
    }

    override fun observeState() {
        // Collection restarts each time the view reaches STARTED and is cancelled when it drops
        // below that state.
        val progressStates = j_2(viewModel.progressFlow, 3)
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                progressStates.collect { handleProgressState(it) }
            }
        }
    }

}
