/*
 * No-argument function that has the RedirectActivity's view model load Uri.EMPTY.
 */
package app.spay

import android.net.Uri
import spay.sdk.RedirectActivity

internal class EmptyUriLoader(private val activity: RedirectActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.viewModel.loadUri(Uri.EMPTY)
    }
}
