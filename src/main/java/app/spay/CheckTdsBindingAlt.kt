/*
 * Defines a pay state holding a form URL, so two instances with the same URL are equal and hash
 * alike.
 */
package app.spay

class CheckTdsBindingAlt(val formUrl: String) : BasePayState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckTdsBindingAlt) return false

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
