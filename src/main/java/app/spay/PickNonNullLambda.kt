/*
 * Returns first when it is non-null, otherwise second, which may itself be null.
 */
package app.spay

class PickNonNullLambda(
    private val first: StateItem?,
    private val second: StateItem?,
) {
    fun invoke(): StateItem? = first ?: second
}
