/*
 * Supplies SSL pins from the SDK config and throws MissingConfigError when no config is loaded. A
 * null pin list counts as empty.
 */
package app.spay

internal class SslPinsLambda(
    private val owner: SslPinningWebViewClient,
) : () -> List<String> {

    override fun invoke(): List<String> {
        val config = owner.sPaySdkConfigRepository.sdkConfig ?: throw MissingConfigError
        return emptyStringList() + (config.sslPins.orEmpty())
    }
}
