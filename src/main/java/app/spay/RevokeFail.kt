/*
 * A SpayUtils subclass whose createRepository returns the wrapped effect unchanged.
 */
package app.spay

data class RevokeFail(
    private val effect: RefreshOrderLambda
) : SpayUtils() {

    override fun createRepository(): RefreshOrderLambda = effect
}
