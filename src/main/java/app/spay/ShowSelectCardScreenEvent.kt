/*
 * A toggle state carrying the selection screen's mode and the list of cards to show.
 */
package app.spay

data class ShowSelectCardScreenEvent(
    val mode: Marker,
    val listOfCards: CardsListData
) : BaseToggleState()
