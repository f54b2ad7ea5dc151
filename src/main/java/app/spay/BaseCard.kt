package app.spay

/** A row of the card list: a card (or group of cards) with its title, number and logo. */
abstract class BaseCard(
    open val title: SpayResult,
    open val name: String,
    open val numberResId: Int,
    open val pluralsResId: Int?,
    open val number: String,
    open val cardsCount: Int?,
    open val cardLogo: String?,
) {
    abstract val isEnabled: Boolean
    abstract val precalculatedBonuses: Int?
}
