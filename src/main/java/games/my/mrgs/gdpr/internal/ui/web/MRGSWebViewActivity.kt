/*
 * Shows a web page full screen under a toolbar. open packs the title and url into the intent.
 * onCreate checks the url, styles the system bars, sets up the toolbar and WebView, shows the
 * progress bar and starts loading; the web view client later calls hideLoader. Back and the
 * toolbar's up button both step through the page history before closing.
 */
package games.my.mrgs.gdpr.internal.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.jalrorel.game.free.superfarmers.R
import games.my.mrgs.internal.utils.SystemBarStyles
import games.my.mrgs.internal.utils.SystemBarsStyler
import app.holder.PageWebViewClient

class MRGSWebViewActivity : AppCompatActivity(R.layout.mrgs_activity_gdpr_web_view) {

    private lateinit var webView: WebView
    private lateinit var loaderView: ProgressBar

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which inflates the layout passed to the constructor.
        SystemBarsStyler.applyStyle(this, SystemBarStyles.createStyle(SystemBarsStyler.darkScrim))
        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra("url")
        // Finishing here returns before webView and loaderView are set, so the rest of onCreate
        // never touches them.
        if (url.isNullOrEmpty()) {
            Log.d("MRGSWebViewActivity", "url cannot be null or empty")
            finish()
            return
        }

        val title = intent.getStringExtra("title") ?: ""
        setTitle(title)

        // Makes the toolbar the action bar, so the title and up arrow appear on it.
        setSupportActionBar(findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        loaderView = findViewById<ProgressBar>(R.id.loader_view)!!
        webView = findViewById<WebView>(R.id.web_view)!!.apply {
            webViewClient = PageWebViewClient(this@MRGSWebViewActivity)
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Sets the lowest font size limits, so the page's own small text is not enlarged.
            settings.minimumFontSize = 1
            settings.minimumLogicalFontSize = 1
            settings.safeBrowsingEnabled = false
        }
        if (loaderView.visibility != View.VISIBLE) loaderView.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    /** Called by its web view client once a page has loaded. */
    fun hideLoader() {
        loaderView.visibility = View.GONE
    }

    companion object {
        /** Opens url in this activity with title on its toolbar (the SDK's "open link in web view"). */
        @JvmStatic
        fun open(context: android.content.Context, title: String?, url: String) {
            val intent = android.content.Intent(context, MRGSWebViewActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", url)
            // Starting an activity from a non-activity context needs a new task.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Up acts like back; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
