/*
 * A toggle state that carries a SpayUtils review value; equality compares that value.
 */
package app.spay

data class HandleFraudMonCheckResult(
    val fraudMonReviewState: SpayUtils
) : BaseToggleState()
