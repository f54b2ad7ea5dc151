/*
 * Value holder pairing an amount Resource with a details Resource, compared field by field like a
 * data class.
 */
package app.spay

internal class BnplPaymentItem(val amount: Resource, val details: Resource) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
        val otherItem = other as? BnplPaymentItem
		if (otherItem == null) {
			return false
		}
		// Items are equal only when both amount and details are equal; hashCode mixes the same two
		// fields, so equal items always hash alike.
		if (this.amount == otherItem.amount && this.details == otherItem.details) {
			return true
		}
		return false
	}

	override fun hashCode(): Int {
		return (this.amount.hashCode() * 31) + this.details.hashCode()
	}

	override fun toString(): String {
		return "BnplPaymentItem(amount=" + this.amount + ", details=" + this.details + ")"
	}
}
