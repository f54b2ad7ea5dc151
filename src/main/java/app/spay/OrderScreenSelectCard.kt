/*
 * Pay state pairing a Marker mode with the prepared card list.
 */
package app.spay

data class OrderScreenSelectCard(val mode: Marker, val preparedListOfCards: CardsListData) :
    BasePayState()
