package app.spay

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Без URL: скрываем WebView, показываем прогресс и запускаем D8.
 * С URL: сохраняем его, скрываем прогресс, ставим WebViewClient и загружаем страницу.
 */
suspend fun WebViewFragment.handleUrl(url: Uri?) {

    // A null URL loads nothing: the progress indicator is shown and the work is handed to D8.
    if (url == null) {
        val currentBinding = (viewBinding ?: throw BindingNotInitializedException) as WebViewBinding
        currentBinding.webView.visibility = View.GONE
        currentBinding.progress.visibility = View.VISIBLE

        lifecycleScope.launch(block = D8(event1 = null, event2 = this@handleUrl))

    } else {
        val urlString = url.toString()
        // The address is stored before loading, so the fragment keeps the requested URL.
        this@handleUrl.url = urlString

        val currentBinding = (viewBinding ?: throw BindingNotInitializedException) as WebViewBinding
        currentBinding.webView.apply {
            // Скрываем прогресс
            currentBinding.progress.visibility = View.GONE

            // Привязываем вебклиент
            webViewClient = OverrideUrlClient(
                this@handleUrl,
                ResetStateLambda2(this@handleUrl),
                0
            )

            // Переходим на страницу
            loadUrl(urlString)
        }
    }
}
