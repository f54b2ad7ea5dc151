/*
 * Success result whose createRepository returns the wrapped refresh-order effect.
 */
package app.spay

data class RevokeSuccess(
    val effect: RefreshOrderLambda,
) : SpayUtils() {
    override fun createRepository(): RefreshOrderLambda? {
        return effect
    }
}
