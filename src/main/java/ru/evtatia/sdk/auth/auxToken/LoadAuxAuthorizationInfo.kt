/*
 * Event asking to load aux authorization info for a token, scopes and a non-null client id.
 * Equality requires all three to match.
 */
package ru.evtatia.sdk.auth.auxToken

class LoadAuxAuthorizationInfo(
    val token: String,
    val scopes: List<String>,
    val authCenterClientId: String,
) : AuxTokenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadAuxAuthorizationInfo) return false
        if (token != other.token) return false
        // Scope order counts: the same scopes in another order give a different event.
        if (scopes != other.scopes) return false
        if (authCenterClientId != other.authCenterClientId) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31: token hash t, scopes hash s and id hash c give 31 *
        // (31 * t + s) + c.
        var result = token.hashCode()
        result = 31 * result + scopes.hashCode()
        result = 31 * result + authCenterClientId.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadAuxAuthorizationInfo(token=$token, scopes=$scopes, authCenterClientId=$authCenterClientId)"
    }
}
