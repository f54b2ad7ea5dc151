/*
 * A BasePayState carrying a loadingStatus; equality and hash use only that field.
 */
package app.spay

internal class LoadingState2(val loadingStatus: PaymentTokenSource) : BasePayState() {
    override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
        val otherLoading = other as? LoadingState2
		if (otherLoading == null) {
			return false
		}
		if (this.loadingStatus == otherLoading.loadingStatus) {
			return true
		}
		return false
	}

	override fun hashCode(): Int {
		return this.loadingStatus.hashCode()
	}

	override fun toString(): String {
		// The text form uses the name Loading instead of the class name, so logs show
		// Loading(loadingStatus=...).
		return "Loading(loadingStatus=" + this.loadingStatus + ")"
	}
}
