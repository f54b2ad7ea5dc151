/*
 * Hosts the consent page in a WebView inside a DialogFragment. onCreate builds a GdprController
 * from the "show_options" and "receiver" arguments. onCreateView builds a layout with a hidden
 * WebView and a centred progress bar. onViewCreated reads the HTML asset named by the options,
 * wraps it with GdprPage and loads it. Any failure is handed to GdprDialogs.onLoadFailed. The
 * session lives from onCreate until onDestroyView, and the view callbacks assume it is set.
 */
package app.consent

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.gdpr.GdprController
import app.gdprui.GdprDialogs
import app.holder.CoppaBackDialog
import games.my.mrgs.gdpr.internal.ShowOptions
import games.my.mrgs.gdpr.internal.GdprPage
import java.io.BufferedReader
import java.io.InputStreamReader

internal class GdprDialogFragment : DialogFragment() {

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }

    /**
     * Set in onCreate and cleared in onDestroyView, so the `!!` uses in the view callbacks rely on
     * onCreate having succeeded first.
     */
    @JvmField var session: GdprController? = null
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    @JvmField val uiHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MRGSGDPR", "MRGSGDPRDialog#onCreate")

        // Both arguments are required. error() throws IllegalStateException, so the return after
        // it is never reached.
        val showOptions: ShowOptions? =
            arguments.getParcelable("show_options")
        if (showOptions == null) {
            error("Required value was null.")
            return
        }

        val receiver: ResultReceiver? =
            arguments.getParcelable("receiver")
        if (receiver == null) {
            error("Required value was null.")
            return
        }

        session = GdprController(this, showOptions, receiver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached to an activity when the dialog is
        // created.
        val dialog: Dialog = CoppaBackDialog(this, activity!!)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = FrameLayout(inflater.context)
        layout.setBackgroundColor(session!!.showOptions.backgroundColor)
        layout.viewTreeObserver.addOnWindowFocusChangeListener(
            ApiLevels(this)
        )

        val webView = WebView(layout.context)
        // The WebView starts invisible and the progress bar visible, and nothing in this class
        // swaps them.
        webView.visibility = View.INVISIBLE
        // -1 is MATCH_PARENT for both dimensions, so the WebView fills the layout. The progress
        // bar below uses -2, which is WRAP_CONTENT.
        webView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        webView.setVerticalScrollBarEnabled(true)
        webView.setHorizontalScrollBarEnabled(false)

        webView.webViewClient = GdprWebViewClient(session!!)
        webView.webChromeClient = GdprWebChromeClient()

        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setMinimumFontSize(1)
        webSettings.setMinimumLogicalFontSize(1)
        webSettings.setSafeBrowsingEnabled(false)

        // Assigning the lateinit field here lets ConsentResultRunnable call stopLoading on it
        // later.
        this.webView = webView
        layout.addView(webView)

        val progressBar = ProgressBar(layout.context)
        progressBar.visibility = View.VISIBLE
        val lp = FrameLayout.LayoutParams(-2, -2)
        lp.gravity = Gravity.CENTER
        progressBar.layoutParams = lp
        this.progressBar = progressBar
        layout.addView(progressBar)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val session = session!!
        val activity = activity!!
        val showOptions: ShowOptions = session.showOptions
        val assetPath = showOptions.fileName

        try {
            // Reads the whole asset as UTF-8 through an 8 KB buffer. use closes the reader even if
            // reading throws.
            val reader = BufferedReader(
                InputStreamReader(activity.assets.open(assetPath), Charsets.UTF_8),
                8192
            )
            val html = reader.use { it.readText() }
            // An empty asset is treated as a failure and lands in the catch below, just like a
            // missing file.
            if (html.length <= 0) {
                throw IllegalStateException("html is empty")
            }

            // A null publisher is passed as an empty string. The raw HTML is combined with the
            // project ID, host and localization.
            val htmlBuilder = GdprPage(
                showOptions.projectId,
                showOptions.publisher ?: "",
                html,
                showOptions.host,
                showOptions.localization
            ).buildHtml()

            // Loads through the session's fragment reference rather than this.webView. If that
            // reference is null, nothing is loaded and no error is reported. A null base URL is
            // passed.
            val fragment = session.dialogFragment
            fragment?.webView?.loadDataWithBaseURL(
                null,
                htmlBuilder,
                "text/html",
                "utf-8",
                null
            )
        } catch (e: Exception) {
            Log.e("MRGSGDPR", "Couldn't read html file from assets: $assetPath", e)
            GdprDialogs.onLoadFailed(session)
        }
    }

    override fun onDestroyView() {
        // Detaches the controller's back-reference before dropping this fragment's own reference
        // to the controller.
        session?.dialogFragment = null
        this.session = null
        super.onDestroyView()
    }

    /**
     * Writes nothing into outState and does not call super.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }
}
