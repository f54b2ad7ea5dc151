/*
 * A no-argument callback that makes the fragment's redirect view model start a request flow with
 * an empty redirect URI.
 */
package app.spay

import android.net.Uri

class EmptyUriLambda(private val navigator: TdsBindingFragment) : Function0<Unit> {
    override fun invoke(): Unit =
        (navigator.viewModel as RedirectViewModel).onEvent(RequestFlowEvent(redirectUri = Uri.EMPTY))
}
