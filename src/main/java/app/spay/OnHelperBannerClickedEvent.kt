/*
 * Event for a helper-banner click, carrying the banner's CardInfoSource. Two events are equal when
 * their bannerData is equal, and hashCode uses that same field.
 */
package app.spay

internal class OnHelperBannerClickedEvent(val bannerData: CardInfoSource) : SpayUtils() {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
        val otherEvent = other as? OnHelperBannerClickedEvent
		if (otherEvent == null) {
			return false
		}
		if (this.bannerData != otherEvent.bannerData) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return this.bannerData.hashCode()
	}

	override fun toString(): String {
		return "OnHelperBannerClickedEvent(bannerData=" + this.bannerData + ")"
	}
}
