package app.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayTextView

/** What the card list screen tells its view model. */
sealed interface CardListUIEvent

/** The card list came into view or left it. */
enum class CardListVisibility : CardListUIEvent { APPEARED, DISAPPEARED }

/** The user touched a card of the list. */
internal class NewCardSelectedEvent(val data: BankCard) : CardListUIEvent

/** A card row's click: the card goes to the screen's view model as the new selection. */
internal class CardClickHandler(private val fragment: CardSelectionFragment) : ClickHandler {
    override fun onCardClick(card: Any) = fragment.viewModel.handleListEvent(NewCardSelectedEvent(card as BankCard))
}

/** The card list's header row: the title line above the cards. */
class SpayRvItemCardSelectionHeaderBinding(
    private val root: LinearLayoutCompat,
    val headerText: SPayTextView,
    val container: LinearLayoutCompat,
) : ViewBinding {
    override fun getRoot() = root
}

/** Shows a CardListHeaderItem's title in the header row ([inflate] builds the row). */
internal class HeaderRenderer(inflate: Any, private val kind: Int) : ItemDelegate(inflate) {
    override fun isForItem(item: Any) = item is CardListHeaderItem
    override fun getItemId(item: Any) = item.hashCode() + kind
    override fun bind(binding: ViewBinding, item: Any) {
        val header = binding as SpayRvItemCardSelectionHeaderBinding
        header.headerText.text = SpayUtils.resolveText((item as CardListHeaderItem).title, header.headerText.context)
    }
}

/** The card selection screen's view binding. */
class CardSelectionBinding(
    private val root: androidx.constraintlayout.widget.ConstraintLayout,
    val orderSum: SPayTextView,
    val orderSumOld: SPayTextView,
    val cardsList: androidx.recyclerview.widget.RecyclerView,
) : r3.a_2 {
    override fun getRoot() = root
}
