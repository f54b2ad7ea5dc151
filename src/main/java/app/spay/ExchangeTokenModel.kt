/*
 * Holds an OIDC URL, an app-token creation time and an optional launch type.
 */
package app.spay

internal data class ExchangeTokenModel(
    val oidcUrl: String,
    val createTimeAppToken: Long,
    val typeAuth: BankAppLaunchType?
)
