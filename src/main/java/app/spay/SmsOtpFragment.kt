/*
 * Runs the one-time-password screen: it builds its view holder from the layout, takes its view
 * model factory and services from a registered component, and renders the view model's flows.
 * observeState launches one collector per view model flow. User input reaches the view model as
 * events, coming from button clicks, code entry, an SMS chosen through the SMS Retriever user
 * consent flow (read in onActivityResult), and visibility changes. onStart registers a new
 * OtpReceiver for the SMS retrieved broadcast and onStop unregisters it, so these two calls must
 * stay paired.
 */
package app.spay

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import coil.compose.j_2
import com.facebook.login.e_2
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import io.bidmachine.media3.extractor.ts.a_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import receivers.ReceiverRegistrar
import spay.sdk.utils.receiver.OtpReceiver
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import spay.sdk.view.otpTextView.SpayOtpTextView
import viewbinding.ViewBinding

class SmsOtpFragment :
    BaseBindingFragment<CallbackHolder, BnplViewModelHolder>() {

    /**
     * Replaced in each onStart and unregistered in onStop; null until the first onStart.
     */
    var otpReceiver: OtpReceiver? = null

    override fun getViewModelClass(): Class<CallbackHolder> = CallbackHolder::class.java

    /**
     * Checks six required child views in a fixed order and returns a holder only when all are
     * present. The first missing one makes it throw a NullPointerException that names that view's
     * resource.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_one_time_password, null, false)
        // Remembers the id of the view being looked up, for the error message
        var missingId = R.id.spay_slotp_mb_btn_cancel
        val cancelButton = c_2.x(R.id.spay_slotp_mb_btn_cancel, view) as SPayMaterialButton?
        if (cancelButton != null) {
            // missingId moves on only after the previous lookup succeeded, so the exception names
            // the first missing view.
            missingId = R.id.spay_slotp_mb_btn_continue
            val continueButton = c_2.x(R.id.spay_slotp_mb_btn_continue, view) as SPayMaterialButton?
            if (continueButton != null) {
                missingId = R.id.spay_slotp_socecv_code
                val codeView = c_2.x(R.id.spay_slotp_socecv_code, view) as SpayOtpTextView?
                if (codeView != null) {
                    missingId = R.id.spay_slotp_tv_error_message
                    val errorMessage = c_2.x(R.id.spay_slotp_tv_error_message, view) as SPayTextView?
                    if (errorMessage != null) {
                        missingId = R.id.spay_slotp_tv_message
                        val message = c_2.x(R.id.spay_slotp_tv_message, view) as SPayTextView?
                        if (message != null) {
                            missingId = R.id.spay_slotp_tv_retry_btn
                            val retryButton = c_2.x(R.id.spay_slotp_tv_retry_btn, view) as SPayTextView?
                            if (retryButton != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type throws ClassCastException.
                                return BnplViewModelHolder(
                                    view as ConstraintLayout,
                                    cancelButton,
                                    continueButton,
                                    codeView,
                                    errorMessage,
                                    message,
                                    retryButton
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * When no holder is registered, injection is skipped and viewModelFactory and services keep
     * their previous values.
     */
    override fun injectDependencies() {
        val holder = ComponentRegistry.smsOtpComponentHolder
        if (holder != null) {
            val component = holder.b as SmsOtpComponent
            viewModelFactory = component.viewModelFactoryProvider.get() as ViewModelFactory
            services = component.servicesProvider.get() as FragmentServices
            component.finishInjection()
        }
    }

    override fun observeState() {
        val context = requireContext()
        // Throws BindingErrors.notInitialized if the binding is still null.
        val viewBinding = (binding ?: throw BindingErrors.notInitialized) as BnplViewModelHolder

        // This single minimum state is passed to all seven collectors launched below.
        val state = Lifecycle.State.STARTED
        val screenState = (getViewModel() as CallbackHolder).screenState
        lifecycleScope.launch(block = ScreenStateCollector(this, state, screenState, null, viewBinding))
        // The timer, message and retry flows go through j_2 with 3 before collection; the other
        // flows are collected as the view model exposes them.
        val timerState = j_2((getViewModel() as CallbackHolder).timerState, 3)
        lifecycleScope.launch(block = TimerStateCollector(this, state, timerState, null, viewBinding, context))
        val errorState = (getViewModel() as CallbackHolder).errorState
        lifecycleScope.launch(block = ErrorStateCollector(this, state, errorState, null, viewBinding, context))
        val closeState = (getViewModel() as CallbackHolder).closeState
        // The close collector receives the fragment twice, along with the context captured once at
        // the top of this method.
        lifecycleScope.launch(block = CloseStateCollector(this, state, closeState, null, viewBinding, this, context))
        val codeState = (getViewModel() as CallbackHolder).codeState
        lifecycleScope.launch(block = CodeStateCollector(this, state, codeState, null, viewBinding))
        val messageState = j_2((getViewModel() as CallbackHolder).messageState, 3)
        // Unlike the others, the message collector receives the fragment instead of the view
        // holder.
        lifecycleScope.launch(block = MessageStateCollector(this, state, messageState, null, this))
        val retryState = j_2((getViewModel() as CallbackHolder).retryState, 3)
        lifecycleScope.launch(block = RetryStateCollector(this, state, retryState, null, viewBinding))
    }

    override fun onViewReady() {
        val viewBinding = (binding ?: throw BindingErrors.notInitialized) as BnplViewModelHolder

        // Each listener gets its own new LongRef, so no value is shared between the cancel,
        // continue and retry buttons.
        viewBinding.cancelButton.setOnClickListener(ButtonClickListener(Ref.LongRef(), this, 1))

        viewBinding.continueButton.setOnClickListener(ButtonClickListener(Ref.LongRef(), this, 0))

        viewBinding.retryButton.setOnClickListener(RetryClickListener(Ref.LongRef(), viewBinding, this, 4))

        // Code entry from the OTP view is routed through a CallbackProvider that holds this
        // fragment.
        viewBinding.codeView.setSpayOtpListener(CallbackProvider(this))

        // Start waiting for an SMS through the user consent API
        val startSmsUserConsent = SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        // Success and failure of starting the consent request go to separate listeners; the
        // message text is read later in onActivityResult, not here.
        startSmsUserConsent.addOnSuccessListener(e_2(VoidToUnitMapper.INSTANCE))
            .addOnFailureListener(a_2(21))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold, so a cancelled consent dialog, another request code or a
        // missing intent is ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // An intent without the SMS message extra sends no event.
            if (message != null) {
                (getViewModel() as CallbackHolder).onEvent(SmsMessageEvent(message))
            }
        }
    }

    /**
     * The STARTED event reaches the view model before the receiver is registered.
     */
    override fun onStart() {
        super.onStart()
        (getViewModel() as CallbackHolder).onEvent(ScreenVisibilityEvent.STARTED)
        otpReceiver = OtpReceiver().also {
            // The receiver's callback is set before registration, so a broadcast that arrives
            // right after registering already reaches this fragment.
            it.a = ServerTimeClockListener(this)
            val intentFilter = IntentFilter().apply {
                addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            }
            ReceiverRegistrar.register(
                requireContext(),
                it, intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                4
            )
        }
    }

    override fun onStop() {
        super.onStop()
        (getViewModel() as CallbackHolder).onEvent(ScreenVisibilityEvent.STOPPED)
        // Mirrors onStart: each started period registers one receiver, and this call removes it.
        requireActivity().unregisterReceiver(otpReceiver)
    }
}
