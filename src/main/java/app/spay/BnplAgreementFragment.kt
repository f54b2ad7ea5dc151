/*
 * Hosts a BNPL agreement screen inside a view binding: it sizes the container to the screen, turns
 * on JavaScript, file access and DOM storage in the web view, and hands page loads to a
 * URL-handling client. injectDependencies fills the navigator and resource provider from an app
 * component, but only when the registry is present. observeState starts three lifecycle-bound
 * collectors for the content, title and action flows. onStart and onStop pass the lifecycle state
 * on to the view model. onViewReady, bindListeners and the click setup all need the binding to
 * exist first, or they throw ViewBindingAccessException.
 */
package app.spay

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import coil.compose.j_2
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import spay.sdk.view.SPayTextView

class BnplAgreementFragment : BaseBindingFragment<ActionDispatcher, AgreementBinding>() {
    /**
     * Set in onViewReady from the cast view model. Reading it before that throws, because it is
     * lateinit.
     */
    lateinit var viewModel3: ActionDispatcher

    public override fun getViewModelClass(): Class<ActionDispatcher> {
        return ActionDispatcher::class.java
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onViewReady() {
        // The view model must be an ActionDispatcher. If it is not, error() throws
        // IllegalStateException and view setup stops here.
        val viewModel = getViewModel() as? ActionDispatcher
            ?: error("AgreementFragmentViewModel must implement UrlProcessInterface!")
        viewModel3 = viewModel
        var binding: AgreementBinding = this.binding as AgreementBinding? ?: throw ViewBindingAccessException
        // Height is screen height minus the return button's bottom margin. For example, a 2000 px
        // screen with a 48 px margin gives 1952 px. The value is written into the existing layout
        // params.
        binding.container.layoutParams.height = requireContext().resources.displayMetrics.heightPixels -
            resources.getDimensionPixelSize(R.dimen.spay_bnpl_return_btn_bottom_margin)
        // Listeners are bound before the web view is configured, and bindListeners reads the
        // binding again on its own.
        bindListeners()
        binding = this.binding as AgreementBinding? ?: throw ViewBindingAccessException
        val webView: WebView = binding.webContent
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        webView.webChromeClient = WebChromeClient()
        val processor = DispatchDefaultLambda(this)
        // The client gets this fragment, the processor built from it and the number 2.
        webView.webViewClient = UrlWebViewClient(this, processor, 2)
    }

    public override fun injectDependencies() {
        // When the registry is null nothing is injected, and navigator and resourceProvider keep
        // whatever values they already had.
        val reg = SpayDigestHelper.composeRuntimeRegistry
        if (reg != null) {
            val appComponent = reg.b as SPayAppComponent

            // Both provider results are cast, so a provider returning any other type throws
            // ClassCastException.
            navigator = appComponent.configProvider.get() as PaymentMarker2
            resourceProvider = appComponent.cryptoProvider.get() as PageRepository
        }
    }

    public override fun observeState() {
        // Each view model flow is collected while the fragment is at least started
        val contentFlow = j_2((getViewModel() as ActionDispatcher).contentState, 3)
        // All three collectors share this same STARTED state.
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch(block = ContentStateCollector(this, state, contentFlow, null, this))
        val titleFlow = j_2((getViewModel() as ActionDispatcher).titleState, 3)
        lifecycleScope.launch(block = TitleStateCollector(this, state, titleFlow, null, this))
        val actionFlow = j_2((getViewModel() as ActionDispatcher).actionState, 3)
        lifecycleScope.launch(block = ActionStateCollector(this, state, actionFlow, null, this))
    }

    public override fun onStart() {
        // super.onStart runs first, so the base lifecycle work finishes before the view model is
        // told STARTED.
        super.onStart()
        (getViewModel() as ActionDispatcher).setLifecycleState(ObjectStateF.STARTED)
    }

    public override fun onStop() {
        // The base onStop runs before the view model hears STOPPED.
        super.onStop()
        (getViewModel() as ActionDispatcher).setLifecycleState(ObjectStateF.STOPPED)
    }

    public override fun bindListeners() {
        val binding = this.binding as AgreementBinding? ?: throw ViewBindingAccessException
        // One handler class serves both buttons, told apart by the selector 0 for share and 1 for
        // return.
        binding.shareIcon.setOnClickListener(ClickHandler3(this, 0))
        binding.returnButton.setOnClickListener(ClickHandler3(this, 1))
    }

    override fun createBinding(): ViewBinding {
        // Inflated with no parent and attachToRoot false, so the view is not attached here.
        val view = getLayoutInflater().inflate(
            R.layout.spay_layout_bnpl_agreement, null as ViewGroup?, false
        )
        // id always holds the view currently being checked, so the exception names the first one
        // missing. For example, if the title is absent, id is spay_slba_tv_title when the throw
        // happens.
        var id = R.id.spay_slba_apiv_share_icon
        val apivShareIcon = c_2.x(R.id.spay_slba_apiv_share_icon, view) as AppCompatImageView?
        if (apivShareIcon != null) {
            id = R.id.spay_slba_fl_header_container
            val flHeaderContainer = c_2.x(R.id.spay_slba_fl_header_container, view) as FrameLayout?
            if (flHeaderContainer != null) {
                // The root is cast to ConstraintLayout and passed to AgreementBinding twice, in
                // the first and third positions.
                val clContainer = view as ConstraintLayout
                id = R.id.spay_slba_tv_btn_return_label
                val tvBtnReturnLabel = c_2.x(R.id.spay_slba_tv_btn_return_label, view) as SPayTextView?
                if (tvBtnReturnLabel != null) {
                    id = R.id.spay_slba_tv_title
                    val tvTitle = c_2.x(R.id.spay_slba_tv_title, view) as SPayTextView?
                    if (tvTitle != null) {
                        id = R.id.spay_slba_сv_btn_return
                        val cvBtnReturn = c_2.x(R.id.spay_slba_сv_btn_return, view) as CardView?
                        if (cvBtnReturn != null) {
                            id = R.id.spay_slba_wv_content
                            val wvContent = c_2.x(R.id.spay_slba_wv_content, view) as WebView?
                            if (wvContent != null) {
                                return AgreementBinding(
                                    clContainer, apivShareIcon, clContainer, tvTitle,
                                    cvBtnReturn, wvContent
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the looked-up views comes back null. getResourceName turns the
        // saved id into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " +
                view.getResources().getResourceName(id)
        )
    }
}
