/*
 * Payment state carrying a mode and an optional auth result; its hash and text form both include
 * the derived renew flag.
 */
package app.spay

data class AskForFullEmission2(
    val mode: Marker,
    val authResult: HasResult?,
) : BasePayState() {

    /**
     * True exactly when authResult is non-null.
     */
    val isTokenRenewNeeded: Boolean = authResult != null

    override fun hashCode(): Int {
        var result = mode.hashCode() * 31
        result = (result + (authResult?.hashCode() ?: 0)) * 31
        return result + if (isTokenRenewNeeded) 1 else 0
    }

    override fun toString(): String =
        "AskForFullEmission(mode=$mode, authResult=$authResult, isTokenRenewNeeded=$isTokenRenewNeeded)"
}
