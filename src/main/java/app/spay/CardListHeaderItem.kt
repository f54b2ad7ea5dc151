/*
 * Holds the title resource shown as a card list's header item.
 */
package app.spay

internal data class CardListHeaderItem(
    val title: Resource
)
