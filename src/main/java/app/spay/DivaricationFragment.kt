/*
 * Screen that lets the user continue with the same account or switch to another one. Dependencies
 * come from the SPayAppComponent in SpayDigestHelper.composeRuntimeRegistry, the layout is bound
 * by looking up six views, and divaricationState is collected while the fragment is at least
 * STARTED. The change-user and login buttons send HandleOtherUser and HandleSameUser to the view
 * model, and the close button calls handleCloseApp.
 */
package app.spay

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalrorel.game.free.superfarmers.R
import errors.Failures
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class DivaricationFragment : BaseBindingFragment<BindingStateViewModel, DivaricationBinding>() {

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        // If the registry is null, navigator and resourceProvider stay null, and the navigator!!
        // call in observeState relies on it being set.
        if (registry != null) {
            val dependency = registry.b as SPayAppComponent
            navigator = dependency.configProvider.get() as PaymentMarker2
            resourceProvider = dependency.cryptoProvider.get() as PageRepository
        }
    }

    override fun getViewModelClass(): Class<BindingStateViewModel> = BindingStateViewModel::class.java

    override fun createBinding(): DivaricationBinding? {
        // Inflated without a parent; onCreateView returns this root for the fragment framework to
        // attach.
        val view = layoutInflater.inflate(R.layout.spay_layout_divarication, null, false)
        // id of the view checked last, reported if it is missing
        var missingId = R.id.spay_actv_subtitle
        // Lookups run in the order subtitle, title, close button, change user, login, group, and
        // the first null ends the chain; for example, if the title is absent, missingId is still
        // spay_actv_title when the failure is reported.
        val subtitle = c_2.x(R.id.spay_actv_subtitle, view) as SPayTextView?
        if (subtitle != null) {
            missingId = R.id.spay_actv_title
            val title = c_2.x(R.id.spay_actv_title, view) as SPayTextView?
            if (title != null) {
                missingId = R.id.spay_iv_close_btn
                val closeButton = c_2.x(R.id.spay_iv_close_btn, view) as AppCompatImageView?
                if (closeButton != null) {
                    missingId = R.id.spay_mb_change_user
                    val changeUserButton = c_2.x(R.id.spay_mb_change_user, view) as SPayMaterialButton?
                    if (changeUserButton != null) {
                        missingId = R.id.spay_mb_login
                        val loginButton = c_2.x(R.id.spay_mb_login, view) as SPayMaterialButton?
                        if (loginButton != null) {
                            // The root is cast only after the five child views are found; a root
                            // that is not a ConstraintLayout throws here.
                            val layout = view as ConstraintLayout
                            missingId = R.id.spay_valid_data_group
                            val validDataGroup = c_2.x(R.id.spay_valid_data_group, view) as Group?
                            if (validDataGroup != null) {
                                return DivaricationBinding(
                                    layout,
                                    subtitle,
                                    title,
                                    closeButton,
                                    changeUserButton,
                                    loginButton,
                                    validDataGroup
                                )
                            }
                        }
                    }
                }
            }
        }
        // If Failures.fail returns, the null result makes onCreateView throw
        // BindingErrors.notInitialized.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun observeState() {
        val divarication = viewModel.divaricationState

        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarted when it
            // reaches STARTED again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                divarication.collect {
                    when (it) {
                        // Navigation happens only when HandleOtherUser arrives through
                        // divaricationState, not directly from the change-user click.
                        HandleOtherUser -> navigator!!.navigateTo(
                            SignInFragment.create(SignInRequestParams(SignInEntryPoint.DivarticationSecondStep))
                        )
                        // Hides every view in the spay_valid_data_group Group at once.
                        HandleOtherUserScreen ->
                            (binding ?: throw BindingErrors.notInitialized).spayValidDataGroup.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun bindListeners() {
        (binding ?: throw BindingErrors.notInitialized).spayIvCloseBtn.setOnClickListener {
            handleCloseApp(navigator)
        }
        (binding ?: throw BindingErrors.notInitialized).spayMbChangeUser.setOnClickListener {
            viewModel.handleEvent(HandleOtherUser)
        }
        (binding ?: throw BindingErrors.notInitialized).spayMbLogin.setOnClickListener {
            viewModel.handleEvent(HandleSameUser)
        }
    }
}
