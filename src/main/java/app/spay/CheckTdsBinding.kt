/*
 * Defines an authentication input holding a form URL, with equality, hashing and toString based
 * only on that URL.
 */
package app.spay

class CheckTdsBinding(val formUrl: String) : AuthInput() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckTdsBinding) return false

        if (formUrl != other.formUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return formUrl.hashCode()
    }

    override fun toString(): String {
        return "CheckTDsBinding(formUrl=$formUrl)"
    }
}
