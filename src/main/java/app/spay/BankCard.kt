/*
 * Holds a bank card's display and payment data as an immutable value and passes the shared part up
 * to BaseCard. Its equality, hashing and text form are written by hand instead of generated by the
 * data class. equals and hashCode cover the same nine fields, so two cards that differ only in
 * backgroundColor, statusImage or isEnabled are equal and hash alike.
 */
package app.spay

/**
 * Карта банка
 *
 * @property paymentId Идентификатор бизнес-логики карты
 * @property number Строковое представление номера карты
 */
internal data class BankCard(
    val paymentId: Int,
    val backgroundColor: Int,
    val statusImage: Int,
    override val numberResId: Int,
    override val pluralsResId: Int?,
    override val number: String,
    override val cardsCount: Int?,
    override val title: SpayResult,
    override val name: String,
    override val cardLogo: String?,
    override val isEnabled: Boolean,
    override val precalculatedBonuses: Int?
) : BaseCard(
    title,
    name,
    numberResId,
    pluralsResId,
    number,
    cardsCount,
    cardLogo
) {
    // backgroundColor, statusImage and isEnabled take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCard) return false
        return paymentId == other.paymentId &&
            numberResId == other.numberResId &&
            pluralsResId == other.pluralsResId &&
            number == other.number &&
            cardsCount == other.cardsCount &&
            title == other.title &&
            name == other.name &&
            cardLogo == other.cardLogo &&
            precalculatedBonuses == other.precalculatedBonuses
    }

    override fun hashCode(): Int {
        // Folds each compared field in with the factor 31, and a null field adds 0. So a null
        // pluralsResId and a pluralsResId of 0 give the same hash, though equals still tells them
        // apart. Int overflow just wraps, which does no harm to a hash.
        var result = paymentId * 31 + numberResId
        result = result * 31 + (pluralsResId ?: 0)
        result = result * 31 + number.hashCode()
        result = result * 31 + (cardsCount ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + (cardLogo?.hashCode() ?: 0)
        result = result * 31 + (precalculatedBonuses?.hashCode() ?: 0)
        return result
    }

    /**
     * Unlike equals, the text form includes backgroundColor and statusImage, but it still leaves
     * out isEnabled.
     */
    override fun toString(): String =
        "BankCard(paymentId=$paymentId, backgroundColor=$backgroundColor, statusImage=$statusImage" +
            ", numberResId=$numberResId, pluralsResId=$pluralsResId, number='$number', cardsCount=$cardsCount" +
            ", title=$title, name='$name', cardLogo=$cardLogo, precalculatedBonuses='$precalculatedBonuses')"
}
