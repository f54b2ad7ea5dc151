package app.spay

/**
 * @property mode режим открытого экрана
 * @property dropSelectedCardForBnpl нужно ли при переходе в БНПЛ сбросить выбранную карту
 */
internal data class ShowOrderScreenEvent(
    val mode: Marker,
    val dropSelectedCardForBnpl: Boolean,
) : BaseToggleState()
