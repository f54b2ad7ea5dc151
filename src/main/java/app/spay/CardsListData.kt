/*
 * Holds a list of cards and the position of the selected one.
 */
package app.spay

data class CardsListData(
    val cardsList: ArrayList<Card>,
    val selectedCardPosition: Int
)
