/*
 * Calling it runs the close click listener of the given privacy sheet content.
 */
package io.bidmachine.rendering.internal.view.privacy

private class PrivacySheetCloseAction(
    private val sheet: PrivacySheetContent
) : () -> Unit {

    override fun invoke() {
        sheet.onCloseClickListener()
    }
}
