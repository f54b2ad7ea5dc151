/*
 * A toggle state that carries the result of a token revoke, compared by that single value.
 */
package app.spay

internal data class HandleRevokeTokenResult(val result: SpayUtils) : BaseToggleState()
