/*
 * Screen that shows a redirect page in a web view, with a loading bar and a close button.
 * createBinding inflates the layout and checks for each required child view. onViewReady
 * configures the web view and maps the close button to a cancel event. observeState loads each
 * DataLoaded URL into the web view. Start and stop send appear and disappear events to the view
 * model, and pause and resume are passed on to the web view.
 */
package app.spay

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton

class TdsBindingFragment : BaseBindingFragment<RedirectViewModel, TdsBindingViewBinding>() {

    override fun injectDependencies() {}

    override fun createBinding(): TdsBindingViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_tds_binding_web_view, null, false)
        // missingId is advanced before each lookup, so the exception names the first view that
        // came back null.
        var missingId = R.id.spay_tds_binding_loading
        val loading = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_tds_binding_loading, view) as ProgressBar?
        if (loading != null) {
            missingId = R.id.spay_tds_binding_wv
            val webView = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_tds_binding_wv, view) as WebView?
            if (webView != null) {
                missingId = R.id.spay_tds_mb_close
                val closeButton =
                    io.bidmachine.media3.common.audio.c_2.x(R.id.spay_tds_mb_close, view) as SPayMaterialButton?
                if (closeButton != null) {
                    // The root is cast to ConstraintLayout; any other root type throws
                    // ClassCastException.
                    return TdsBindingViewBinding(view as ConstraintLayout, loading, webView, closeButton)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getViewModelClass(): Class<RedirectViewModel> = RedirectViewModel::class.java

    override fun onViewReady() {
        (binding ?: throw BindingErrors.notInitialized).webView.apply {
            // JavaScript and DOM storage are turned on so the loaded page can run its scripts and
            // use web storage.
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }

        (binding ?: throw BindingErrors.notInitialized).closeButton.setOnClickListener { viewModel.onEvent(SpayDigestHelper.CANCEL_CLICKED) }
    }

    override fun observeState() {
        val stateFlow = coil.compose.j_2(viewModel.state, 3)
        // With CREATED, collection keeps running while the fragment is stopped and ends only when
        // the lifecycle falls below CREATED.
        val lifecycleState = Lifecycle.State.CREATED
        lifecycleScope.launch {
            repeatOnLifecycle(lifecycleState) {
                // States other than DataLoaded are ignored.
                stateFlow.collect { newState ->
                    when (newState) {
                        is RedirectState.DataLoaded -> newState.url.let { url ->
                            (binding ?: throw BindingErrors.notInitialized).webView.loadUrl(url)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Launched on lifecycleScope, so these calls run asynchronously and are cancelled when the
        // lifecycle is destroyed. The web view pauses with the screen.
        lifecycleScope.launch {
            binding?.webView?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            binding?.webView?.onResume()
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.onEvent(SpayDigestHelper.APPEARED_MARKER)
    }

    override fun onStop() {
        // The disappear event is sent before super.onStop, mirroring the appear event sent after
        // super.onStart, so the view model is told only while the fragment is started.
        viewModel.onEvent(SpayDigestHelper.DISAPPEARED_MARKER)

        super.onStop()
    }
}
