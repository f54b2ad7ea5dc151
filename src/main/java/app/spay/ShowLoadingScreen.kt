/*
 * Toggle state for the loading screen, carrying its loading status.
 */
package app.spay

data class ShowLoadingScreen(
    val loadingStatus: PaymentTokenSource,
) : BaseToggleState()
