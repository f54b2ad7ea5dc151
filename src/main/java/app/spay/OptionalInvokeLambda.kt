/*
 * Runs the callback's function only when the callback and its function are non-null.
 */
package app.spay

internal suspend fun BnplPaymentPlanViewModel.optionalInvoke() {
    callback?.function?.invoke()
}
