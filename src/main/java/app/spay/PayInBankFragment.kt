/*
 * Shows the pay-in-bank redirect layout. The fragment inflates that layout into a binding,
 * attaching one redirect click listener to each of its two buttons. It takes its user id manager
 * and page repository from a shared component holder and observes the view model's screen state
 * and actions. Binding creation checks the required views in a fixed order and reports the first
 * one missing.
 */
package app.spay

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PayInBankFragment : BaseStateFragment<BankRedirectHandler, PayInBankBinding>() {
    /**
     * Both buttons use RedirectClickListener, told apart by index 0 for the main button and 1 for
     * the close button; each line throws if no binding is attached.
     */
    override fun bindListeners() {
        (binding ?: throw BindingErrors.notAttached).button.setOnClickListener(RedirectClickListener(this, 0))
        (binding ?: throw BindingErrors.notAttached).closeButton.setOnClickListener(RedirectClickListener(this, 1))
    }

    override fun createBinding(): ViewBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_redirect_pay_in_bank, null, false)
        // Tracks the view that is checked, for the error message when it is missing.
        var missingId = R.id.pay_slcpib_img
        // Each lookup runs only when the previous view was found, and missingId moves on before
        // each lookup, so on failure it names the first absent view; for example, with the title
        // absent, missingId ends as spay_slcpib_actv_title.
        if (c_2.x(R.id.pay_slcpib_img, view) as AppCompatImageView? != null) {
            missingId = R.id.spay_slcpib_actv_local_session_id
            val localSessionId = c_2.x(R.id.spay_slcpib_actv_local_session_id, view) as SPayTextView?
            if (localSessionId != null) {
                missingId = R.id.spay_slcpib_actv_title
                val title = c_2.x(R.id.spay_slcpib_actv_title, view) as SPayTextView?
                if (title != null) {
                    missingId = R.id.spay_slcpib_button
                    val button = c_2.x(R.id.spay_slcpib_button, view) as SPayMaterialButton?
                    if (button != null) {
                        missingId = R.id.spay_slcpib_buttons_container
                        if (c_2.x(R.id.spay_slcpib_buttons_container, view) as LinearLayout? != null) {
                            missingId = R.id.spay_slcpib_close_button
                            val closeButton = c_2.x(R.id.spay_slcpib_close_button, view) as SPayMaterialButton?
                            if (closeButton != null) {
                                // This cast throws if the inflated root is not a ConstraintLayout.
                                val layout = view as ConstraintLayout
                                // The image and the buttons container are only checked for
                                // presence; the binding keeps the root, session id text, title and
                                // both buttons.
                                return PayInBankBinding(layout, localSessionId, title, button, closeButton)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; reports the missing view's resource name and
        // returns no binding.
        ViewErrors.instance.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun getViewModelClass(): Class<BankRedirectHandler> = BankRedirectHandler::class.java

    override fun injectDependencies() {
        val holder = SpayDigestHelper.componentHolder
        // Without a component holder both dependencies are left as they were.
        if (holder != null) {
            val component = holder.b as SpayComponent
            userIdManager = component.userIdManagerProvider.get() as UserIdManager
            sPayDataContract = component.sPayDataContractProvider.get() as PageRepository
        }
    }

    override fun observeState() {
        val screenState = viewModel.screenState
        val state = Lifecycle.State.STARTED
        // Screen state and actions run in separate coroutines, so one collection never blocks the
        // other.
        lifecycleScope.launch { ScreenStateObserver(this@PayInBankFragment, state, screenState, this@PayInBankFragment)() }
        // The actions value is read once here; if viewModel.actions later holds another flow, this
        // observer keeps the old one.
        val actions = viewModel.actions.value as StateFlow<Any?>
        lifecycleScope.launch { ActionsObserver(this@PayInBankFragment, state, actions, this@PayInBankFragment)() }
    }
}
