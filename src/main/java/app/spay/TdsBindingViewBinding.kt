package app.spay

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import spay.sdk.view.SPayMaterialButton

/** The 3-DS card binding screen's views. */
class TdsBindingViewBinding(
    private val root: ConstraintLayout,
    val loading: ProgressBar,
    val webView: WebView,
    val closeButton: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot() = root
}

/** What the 3-DS screen shows: the bank's form at [url]. */
sealed class RedirectState {
    data class DataLoaded(val url: String) : RedirectState()
}

/** The 3-DS screen's metric events. */
enum class PurchaseTrackingTask(private val value: String) : ToolValued {
    TOUCH_BACK("TouchBack"), LC_TDS_VIEW_APPEARED("LCTdsViewAppeared"), LC_TDS_VIEW_DISAPPEARED("LCTdsViewDisappeared");

    override fun getValue() = value
}

/** The 3-DS form's address while the sheet is in the reducer's CheckTdsBindingAlt state, else null. */
fun tdsFormUrl(store: ViewStateStore, scope: CoroutineScope): StateFlow<String?> =
    store.readOnlyState.map { (it.state as? CheckTdsBindingAlt)?.formUrl }.stateIn(scope, SharingStarted.Eagerly, null)

fun redirectState(url: Flow<String?>): Flow<RedirectState?> = url.map { it?.let(RedirectState::DataLoaded) }
