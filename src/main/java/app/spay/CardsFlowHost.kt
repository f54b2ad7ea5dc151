/*
 * Hosts the payment screens inside a bottom sheet. onViewCreated first sets up the shake sensor,
 * then collects the view state store while the view is at least STARTED. Each state becomes a
 * child fragment in spay_bs_container, and the container changes only when the new fragment's tag
 * differs. The shake listener is registered in onResume and removed in onPause, and onDestroyView
 * dismisses the logger dialog and drops the binding.
 */
package app.spay

import android.app.Dialog
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalrorel.game.free.superfarmers.R

/**
 * The SDK's payment sheet over RedirectActivity: it holds the current screen, and a shake of the
 * device opens the debug logger's dialog.
 */
class CardsFlowHost : BottomSheetDialogFragment() {
    var binding: r3.a_2? = null
    @JvmField var loggerDialog: Dialog? = null
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    /**
     * Created on first use and then reused, so onResume and onPause register and unregister the
     * same listener instance.
     */
    val sensorListener: Lazy<ShakeLoggerListener> = lazy { ObjectFactoryLambda() as ShakeLoggerListener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.spay_bottom_sheet, container, false) as ConstraintLayout
        binding = ViewBindingHolder(root, root.findViewById<AppCompatImageView>(R.id.spay_bs_status_icon))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorSetupLambda(this).invoke()
        // Without the SDK component there is no state store to follow, so no screen is ever opened
        // in the sheet.
        val component = SpayDigestHelper.composeRuntimeRegistry?.b as? SPayAppComponent ?: return
        val store = component.viewStateProvider.get() as ViewStateStore
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins anew each time
            // it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                store.readOnlyState.collect { showScreenFor(it.state) }
            }
        }
    }

    /** Opens the screen of the payment's state, unless it is the one shown. */
    fun showScreenFor(state: BasePayState) {
        // A few states open no screen and leave the sheet unchanged: an unknown fraud mode, a
        // loading status other than the three listed, and any other state. A dismissal finishes
        // the activity instead.
        val screen: Fragment = when (state) {
            is OrderScreenSelectCard -> CardSelectionFragment()
            is NoInternetHandler -> NoInternetFragment()
            is FraudMonReviewState -> when (state.mode) {
                is npi.spay.OtpReviewMode -> FraudReviewOtpFragment()
                is DenyMode -> SpayFraudDenyFragment()
                is DenyBlockMode -> FraudDenyBlockFragment()
                else -> return
            }
            is DismissAction2 -> return requireActivity().finish()
            is LoadingState2 -> when (state.loadingStatus) {
                ResultSuccess -> SuccessPaymentFragment()
                ResultFailure, ResultError -> FailurePaymentFragment()
                else -> return
            }
            is DeprecatedPaymentMethodState -> SdkVersionDeprecatedFragment()
            is UserProfile -> UserProfileFragment()
            is RevokeTokenState -> LogoutFragment()
            is CheckTdsBindingAlt -> TdsBindingFragment()
            is PaymentPlanScreen -> OrderBnplFragment()
            else -> return
        }
        // The fragment's simple class name is its tag. For example, a second OrderScreenSelectCard
        // state finds CardSelectionFragment already in the container and opens nothing.
        val tag = screen.javaClass.simpleName
        if (childFragmentManager.findFragmentById(R.id.spay_bs_container)?.tag != tag) openScreen(screen, tag)
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(sensorListener.value, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        sensorManager?.unregisterListener(sensorListener.value)
        super.onPause()
    }

    override fun onDestroyView() {
        // Dismissed and cleared so the dialog and the binding don't outlive the destroyed view.
        loggerDialog?.dismiss()
        loggerDialog = null
        binding = null
        super.onDestroyView()
    }

    /** Shows a screen in the sheet; back returns to the one before. */
    fun openScreen(fragment: Fragment, tag: String) {
        // commit() runs the transaction later, so a state arriving before then still sees the
        // previous fragment in the container.
        childFragmentManager.beginTransaction()
            .replace(R.id.spay_bs_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}

typealias SdkFlowBottomSheetDialogFragment = CardsFlowHost
