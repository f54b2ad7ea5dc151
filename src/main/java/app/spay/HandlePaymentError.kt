package app.spay

import androidx.fragment.app.Fragment

/** A screen opened without the SDK's components: nothing can run, so the SDK's activity closes. */
suspend fun Fragment.handlePaymentError(navigator: PaymentMarker2?) {
    activity?.finish()
}
