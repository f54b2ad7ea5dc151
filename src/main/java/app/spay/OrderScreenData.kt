package app.spay

/**
 * Data for the order screen.
 */
data class OrderScreenData(
    val mode: Marker,
    val selectedCard: CardRepresentation? = null
) : ScreenState()
