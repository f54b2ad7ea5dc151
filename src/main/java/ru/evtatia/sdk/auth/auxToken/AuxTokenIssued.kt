/*
 * Carries an issued token string as the successful AuxTokenResult. Equality and hashing follow the
 * token text alone.
 */
package ru.evtatia.sdk.auth.auxToken

/**
 * Aux token obtained successfully.
 */
class AuxTokenIssued(val auxToken: String) : AuxTokenResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuxTokenIssued) return false
        if (auxToken != other.auxToken) return false
        return true
    }

    override fun hashCode(): Int {
        return auxToken.hashCode()
    }

    override fun toString(): String {
        return "AuxTokenIssued(auxToken=$auxToken)"
    }
}
