/*
 * Event carrying the token, scopes and optional client id for an aux token request. Equality
 * compares all three fields.
 */
package ru.evtatia.sdk.auth.auxToken

class IssueAuxToken(
    val token: String,
    val scopes: List<String>,
    val authCenterClientId: String?
) : AuxTokenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueAuxToken) return false
        if (token != other.token) return false
        // List equality is ordered, so scopes ["a","b"] and ["b","a"] make unequal events.
        if (scopes != other.scopes) return false
        if (authCenterClientId != other.authCenterClientId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + scopes.hashCode()
        // A null client id adds 0, so the hash is 31 * (31 * token hash + scopes hash).
        result = 31 * result + (authCenterClientId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IssueAuxToken(token=$token, scopes=$scopes, authCenterClientId=$authCenterClientId)"
    }
}
