package app.spay

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The payment sheet's no-internet state: [callback] repeats the request that couldn't reach the bank. */
class NoInternetHandler(@JvmField val callback: suspend () -> Unit) : BasePayState()

/** The no-internet screen's binding. */
class NoInternetBinding(
    private val root: androidx.constraintlayout.widget.ConstraintLayout,
    val toPaymentMethodsButton: spay.sdk.view.SPayMaterialButton,
    val tryAgainButton: spay.sdk.view.SPayMaterialButton,
) : androidx.viewbinding.ViewBinding {
    override fun getRoot() = root
}

/** The no-internet screen's buttons: 0 tries the request again, 1 leaves for the merchant's payment methods. */
internal class NoInternetClickListener(private val fragment: NoInternetFragment, private val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (kind == 1) return fragment.requireActivity().finish()
        @Suppress("UNCHECKED_CAST")
        val retry = fragment.viewModel.callbackHolder.function as suspend () -> Unit
        fragment.lifecycleScope.launch { retry() }
    }
}
