/*
 * Builds the SPay user profile screen from an inflated layout and keeps the info text and user
 * labels in step with two view model flows. It sends profile events to the view model from its two
 * buttons and from onStart and onStop. ProfileBinding holds the views that createBinding finds,
 * and the other methods read them through binding, throwing BindingErrors.notInitialized if it is
 * still null. Both flow collections run only while the fragment is at least STARTED and restart
 * each time it returns to that state.
 */
package app.spay

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.jalrorel.game.free.superfarmers.R
import errors.ErrorHelpers as Errors
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Represents the SPay user profile screen.
 *
 * This screen displays:
 *  - an info text;
 *  - the user's icon, name and phone number;
 *  - a pay button;
 *  - a quit button.
 */
internal class UserProfileFragment : BaseBindingFragment<ProfileViewModel, ProfileBinding>() {

    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

    /**
     * Inflates without a parent and checks each required view in a fixed order. Before each
     * lookup, missingId is set to the view about to be checked, so the first absent view is the
     * one reported. The info icon, card and user mail views are checked but not kept in the
     * binding.
     */
    override fun createBinding(): ProfileBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_user_profile, null, false)
        // Id of the view that is checked next, reported if it is missing
        var missingId = R.id.spay_slup_aciv_info
        if (c_2.x(R.id.spay_slup_aciv_info, view) as AppCompatImageView? != null) {
            missingId = R.id.spay_slup_actv_info
            val infoText = c_2.x(R.id.spay_slup_actv_info, view) as SPayTextView?
            if (infoText != null) {
                missingId = R.id.spay_slup_cv_info
                if (c_2.x(R.id.spay_slup_cv_info, view) as MaterialCardView? != null) {
                    missingId = R.id.spay_slup_mb_btn_pay
                    val payButton = c_2.x(R.id.spay_slup_mb_btn_pay, view) as SPayMaterialButton?
                    if (payButton != null) {
                        missingId = R.id.spay_slup_mb_btn_quit
                        val quitButton = c_2.x(R.id.spay_slup_mb_btn_quit, view) as SPayMaterialButton?
                        if (quitButton != null) {
                            missingId = R.id.spay_slup_siv_user_icon
                            val userIcon = c_2.x(R.id.spay_slup_siv_user_icon, view) as ShapeableImageView?
                            if (userIcon != null) {
                                missingId = R.id.spay_slup_tv_user_mail
                                if (c_2.x(R.id.spay_slup_tv_user_mail, view) as SPayTextView? != null) {
                                    missingId = R.id.spay_slup_tv_user_name
                                    val userName = c_2.x(R.id.spay_slup_tv_user_name, view) as SPayTextView?
                                    if (userName != null) {
                                        missingId = R.id.spay_slup_tv_user_phone
                                        val userPhone = c_2.x(R.id.spay_slup_tv_user_phone, view) as SPayTextView?
                                        if (userPhone != null) {
                                            return ProfileBinding(
                                                view as ConstraintLayout, infoText, payButton, quitButton,
                                                userIcon, userName, userPhone
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the pay button is absent,
        // missingId still holds R.id.spay_slup_mb_btn_pay and that resource name is reported. Null
        // is returned if fail does not throw.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewReady() {
        // Initialize all UI interactions, such as button click listeners
        bindListeners()
    }

    /**
     * Sets up click listeners for the quit button and the pay button.
     */
    override fun bindListeners() {
        // Requires createBinding to have produced a binding; otherwise
        // BindingErrors.notInitialized is thrown before any listener is set.
        val binding = binding ?: throw BindingErrors.notInitialized
        val quitButton = binding.quitButton
        // Quit logs the user out; pay goes back to the order's cards.
        quitButton.setOnClickListener { viewModel.onProfileEvent(ProfileEvents.E_LOG_OUT) }
        val currentBinding = binding ?: throw BindingErrors.notInitialized
        val payButton = currentBinding.payButton
        payButton.setOnClickListener { viewModel.onProfileEvent(ProfileEvents.E_TOUCH_BACK) }
    }

    override fun observeState() {
        val context = requireContext()
        val binding = binding ?: throw BindingErrors.notInitialized

        // Observe ViewModel state and update screen UI accordingly
        val screenState = viewModel.logoutState
        val state = Lifecycle.State.STARTED
        // Every emission of logoutState replaces the info text; values are cast to String?, so a
        // null value clears the text.
        lifecycleScope.launch { repeatOnLifecycle(state) { screenState.collect { binding.infoText.text = it as String? } } }

        // Observe user info and update the labels
        val userState = viewModel.uiState
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                userState.collect { user ->
                    if (user !is UserData2) return@collect
                    binding.userName.text = SpayUtils.resolveText(user.name, context)
                    binding.userIcon.setImageResource(user.icon)
                    binding.userPhone.text = user.phone
                }
            }
        }
    }

    /**
     * Reports E_APPEARED after the superclass start, so each return to the started state sends it
     * again.
     */
    override fun onStart() {
        super.onStart()
        // Inform ViewModel that screen became active
        viewModel.onProfileEvent(ProfileEvents.E_APPEARED)
    }

    /**
     * E_DISAPPEARED is sent before the superclass stop runs, while the fragment is still started.
     */
    override fun onStop() {
        // Notify ViewModel that screen is going to background
        viewModel.onProfileEvent(ProfileEvents.E_DISAPPEARED)
        super.onStop()
    }

    override fun injectDependencies() {
        val holder = SpayDigestHelper.composeRuntimeRegistry
        // With no registry holder, nothing is injected and finishInjection isn't called; otherwise
        // navigator and resourceProvider are set from the component's providers before
        // finishInjection.
        if (holder != null) {
            // Retrieve navigator and state from SPayAppComponent
            val component = holder.b as SPayAppComponent
            navigator = component.configProvider.get()
            resourceProvider = component.cryptoProvider.get()
            component.finishInjection()
        }
    }
}

/** The profile screen's binding. */
internal class ProfileBinding(
    private val root: ConstraintLayout,
    val infoText: SPayTextView,
    val payButton: SPayMaterialButton,
    val quitButton: SPayMaterialButton,
    val userIcon: ShapeableImageView,
    val userName: SPayTextView,
    val userPhone: SPayTextView,
) : androidx.viewbinding.ViewBinding {
    /**
     * Returns the inflated ConstraintLayout that createBinding passed in.
     */
    override fun getRoot() = root
}
