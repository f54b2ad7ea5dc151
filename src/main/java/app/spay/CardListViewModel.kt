/*
 * Backs the list of cards the payer can choose from. The page repository's card answer becomes a
 * tool list and then indexed BankCard rows, both kept as eagerly started StateFlows in
 * viewModelScope. Construction succeeds only when the order store's current screen is
 * OrderScreenSelectCard, and it keeps that screen's mode and prepared card list. handleListEvent
 * logs events and stores a touched card in the order state when its number matches. It then
 * launches AfterCardSelectedAction.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import kotlin.properties.Delegates

class CardListViewModel(
    eventLogger: EventLogger,
    repository: PageRepository,
    val orderStore: SpayStateSource,
    val screenProvider: OutcomeSink,
    val resultHandler: SessionStore
) : BaseSpayPresenter(eventLogger, repository, screenProvider) {
    /**
     * This is set once in init from the selection screen's mode, and reading it before then makes
     * Delegates.notNull throw IllegalStateException.
     */
    private var screenMode: Marker by Delegates.notNull()
    /**
     * PayWithBonusesCheck runs only on the first read, with this view model passed in, and later
     * reads return the cached value.
     */
    val firstInstance by lazy(PayWithBonusesCheck(repository, this))

    val cardsFlow: StateFlow<List<ListOfCardsResponseBody.PaymentToolInfo.Tool>?>
    val selectionEvents: StateFlow<List<Any>>
    val pendingState: StateFlow<Any?>
    // Bonuses show on the cards when the order is paid with bonuses.
    val selectionEnabled: StateFlow<Boolean> by lazy { MutableStateFlow(firstInstance) }

    init {
        // Requires the concrete PaymentScreenViewModel; any other repository throws
        // ClassCastException during construction.
        val pageRepository = repository as PaymentScreenViewModel
        val cardsState = pageRepository.cardsState
        // For example, a tool list [A, null, B] becomes [A, B]. Eagerly keeps the mapping running
        // from construction, so cardsFlow.value, read in handleListEvent, is current without any
        // collector.
        cardsFlow = cardsState.map { it?.paymentToolInfo?.toolList?.filterNotNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        val bnplResponseState = pageRepository.bnplResponseState
        val bnplResponses = bnplResponseState.asStateFlow()
        val progress = pageRepository.progressFlow
        // The list's rows: a row per card of the answer.
        selectionEvents = combine(bnplResponses, cardsFlow, progress) { _, cards, _ ->
            cards.orEmpty().mapIndexed { i, tool -> tool.toBankCard(i) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

        // This local mutable flow shadows the property, so only this init can write it, and the
        // property gets the read-only view.
        val pendingState = MutableStateFlow<Any?>(null)
        this.pendingState = pendingState.asStateFlow()

        val readOnlyState = (orderStore as ViewStateStore).readOnlyState
        // This view model only works on top of the card selection screen
        if (readOnlyState.value.state !is OrderScreenSelectCard) {
            // On any other screen state, construction fails here with a NullPointerException that
            // has no message.
            throw NullPointerException()
        }
        val screen = readOnlyState.value.state as OrderScreenSelectCard
        screenMode = screen.mode
        // Because this runs in init, collectors of pendingState see the screen's prepared list
        // rather than the initial null.
        pendingState.value = screen.preparedListOfCards
    }

    /**
     * Each branch logs from LIST_CARD_VIEW: appearance events use category LC and a card touch
     * uses TOUCH. Events of any other kind do nothing.
     */
    fun handleListEvent(event: CardListUIEvent) {
        val category = EventCategory.LC
        val source = EventSource.LIST_CARD_VIEW
        when (event) {
            CardListVisibility.APPEARED ->
                dataSource.log(MetricEvent(AnalyticsEvent2.LC_LIST_CARD_VIEW_APPEARED, source, category))

            CardListVisibility.DISAPPEARED ->
                dataSource.log(MetricEvent(AnalyticsEvent2.LC_LIST_CARD_VIEW_DISAPPEARED, source, category))

            is NewCardSelectedEvent -> {
                val newCard = event.data
                dataSource.log(MetricEvent(AnalyticsEvent2.TOUCH_CARD, source, EventCategory.TOUCH))

                val cardList = cardsFlow.value
                if (cardList != null) {
                    // The card is matched by number against the loaded tools, and with duplicate
                    // numbers the first tool wins. With no list or no match, the order state is
                    // left as it was.
                    val existingCard = cardList.firstOrNull { it.cardNumber == newCard.number }
                    if (existingCard != null) {
                        val currentStateFlow = (orderStore as ViewStateStore).stateFlow
                        currentStateFlow.value = currentStateFlow.value.copy(selectedCard = existingCard)
                    }
                }

                // The follow-up action runs whether or not a card matched, and because it runs in
                // viewModelScope it is cancelled when the view model is cleared.
                viewModelScope.launch {
                    AfterCardSelectedAction(this@CardListViewModel)()
                }
            }
        }
    }
}

/** A card of the answer as a row of the list: its name, masked number and logo. */
internal fun ListOfCardsResponseBody.PaymentToolInfo.Tool.toBankCard(position: Int) = BankCard(
    paymentId = position,
    backgroundColor = R.color.spay_card_background,
    statusImage = if (priorityCard) R.drawable.spay_ic_card_selected else R.drawable.spay_ic_card_unselected,
    numberResId = R.string.spay_card_number_template,
    pluralsResId = null,
    number = cardNumber.orEmpty(),
    cardsCount = null,
    title = Resource(R.string.spay_card_title_template, listOf(productName.orEmpty())),
    name = productName.orEmpty(),
    cardLogo = cardLogoUrl,
    isEnabled = true,
    precalculatedBonuses = null,
)
