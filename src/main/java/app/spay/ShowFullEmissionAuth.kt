/*
 * BaseItem carrying the authenticators to show for full-emission auth; equality and hashing follow
 * the list.
 */
package app.spay

internal class ShowFullEmissionAuth(
    val authenticators: List<Authenticator>
) : BaseItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherAuth = other as? ShowFullEmissionAuth
        if (otherAuth == null) {
            return false
        }
        // List equality compares elements in order, so the same authenticators in a different
        // order make the items unequal.
        if (this.authenticators != otherAuth.authenticators) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.authenticators.hashCode()
    }

    override fun toString(): String {
        return "ShowFullEmissionAuth(authenticators=" + this.authenticators + ")"
    }
}
