/*
 * Wraps a dialog fragment in a no-argument function that dismisses it.
 */
package app.spay

class DismissAction(@JvmField val fragment: SPayDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
