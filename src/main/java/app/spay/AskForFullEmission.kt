/*
 * Toggle state holding a mode, an optional auth result and a renew flag.
 */
package app.spay

data class AskForFullEmission(val mode: Marker, val authResult: HasResult?, val isTokenRenewNeeded: Boolean) : BaseToggleState()
