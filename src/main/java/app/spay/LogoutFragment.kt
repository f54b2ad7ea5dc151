package app.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class LogoutFragment : BaseBindingFragment<LogoutViewModel, LogoutBinding>() {
    override fun createBinding(): r3.a_2? {
        val view = layoutInflater.inflate(R.layout.spay_layout_logout, null, false)
        var missingId = R.id.spay_sll_btn_auth
        val authButton: SPayMaterialButton? = c_2.x(R.id.spay_sll_btn_auth, view)
        if (authButton != null) {
            missingId = R.id.spay_sll_btn_close
            val closeButton: SPayMaterialButton? = c_2.x(R.id.spay_sll_btn_close, view)
            if (closeButton != null) {
                missingId = R.id.spay_sll_group_logout
                val group: Group? = c_2.x(R.id.spay_sll_group_logout, view)
                if (group != null) {
                    missingId = R.id.spay_sll_tv_title
                    val titleView: SPayTextView? = c_2.x(R.id.spay_sll_tv_title, view)
                    if (titleView != null) {
                        return LogoutBinding(view as ConstraintLayout, authButton, closeButton, titleView)
                    }
                }
            }
        }
        val missingName = view.resources.getResourceName(missingId)
        ErrorThrower.throwNullPointer("Missing required view with ID: $missingName")
        return null
    }

    override fun getViewModelClass(): Class<LogoutViewModel> = LogoutViewModel::class.java

    override fun bindListeners() {
        val b = (binding ?: throw ViewBindingAccessException) as LogoutBinding
        val closeRef = Ref.LongRef()
        b.closeButton.setOnClickListener(DebouncedClickListener(closeRef, this, 1))
        val authRef = Ref.LongRef()
        b.authButton.setOnClickListener(DebouncedClickListener(authRef, this, 0))
    }

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (registry != null) {
            val component = registry.b as SPayAppComponent
            navigator = component.configProvider.get() as Navigator
            resourceProvider = component.cryptoProvider.get() as PageRepository
            component.finishInjection()
        }
    }

    override fun observeState() {
        val b = (binding ?: throw ViewBindingAccessException) as LogoutBinding
        val uiState = viewModel.uiState
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch(block = LifecycleFlowCollector3(this, state, uiState, null, b, this))
    }

    override fun onViewReady() { bindListeners() }
}
