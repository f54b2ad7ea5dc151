package app.spay

/** A card of the list that can't pay this order: shown greyed, and it shakes when touched. */
data class SessionData2(
    @JvmField val backgroundColorRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val title: Resource,
    @JvmField val name: String,
    @JvmField val descriptionFormatRes: Int,
    @JvmField val singleDescription: Boolean,
    @JvmField val description: String,
    @JvmField val pluralsRes: Int?,
    @JvmField val quantity: Int?,
    @JvmField val logo: String?,
    @JvmField val bonusAmount: Int?,
)
