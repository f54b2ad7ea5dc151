/*
 * Pairs an integer priority with a SpayResult text, and equality compares both fields.
 */
package app.spay

data class HintHelper(
    val priority: Int,
    val text: SpayResult
)
