package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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
    private var screenMode: Marker by Delegates.notNull()
    val firstInstance by lazy(PayWithBonusesCheck(repository, this))

    val cardsFlow: StateFlow<List<ListOfCardsResponseBody.PaymentToolInfo.Tool>?>
    val selectionFlow: StateFlow<Any?>
    val pendingFlow: StateFlow<Any?>

    init {
        // Requires the concrete PageRepositoryImpl; any other repository throws ClassCastException
        // during construction.
        val pageRepository = repository as PageRepositoryImpl
        val cardsState = pageRepository.cardsState
        cardsFlow = kotlinx.coroutines.flow.j_2.t(ToolListTransform(2, null), cardsState)
            .stateIn(viewModelScope, kotlinx.coroutines.flow.o0.a, null)

        val bnplResponseState = pageRepository.bnplResponseState
        val bnplResponses = coil.compose.j_2(bnplResponseState.asStateFlow(), 3)
        val cards = coil.compose.j_2(cardsState, 3)
        val progress = pageRepository.progressFlow
        val combineBlock = BnplOrderLambda(4, null)
        val flows = arrayOf<Flow<*>>(bnplResponses, cards, progress)
        selectionFlow = androidx.slidingpanelayout.widget.b_2(flows, combineBlock)
            .stateIn(viewModelScope, kotlinx.coroutines.flow.s0_2(Long.MAX_VALUE), null)

        val pendingState = MutableStateFlow<Any?>(null)
        pendingFlow = pendingState.asStateFlow()

        // orderStore must be a ViewStateStore, or construction fails on this cast.
        val readOnlyState = (orderStore as ViewStateStore).readOnlyState
        // This view model only works on top of the card selection screen
        if (readOnlyState.value.state !is OrderScreenSelectCard) {
            io.bidmachine.media3.extractor.ts.a_2.m(readOnlyState.value)
            // Any screen state other than OrderScreenSelectCard aborts construction, so the view
            // model never exists without a screen mode.
            throw NullPointerException()
        }
        val screen = readOnlyState.value.state as OrderScreenSelectCard
        // screenMode uses Delegates.notNull, so reading it before this assignment would throw
        // IllegalStateException.
        screenMode = screen.mode
        // Because this runs in init, collectors of pendingFlow see the screen's prepared list
        // rather than the initial null.
        pendingState.value = screen.preparedListOfCards
    }

    fun handleListEvent(event: CardListUIEvent) {
        val category = EventCategory.LC
        val source = EventSource.LIST_CARD_VIEW
        when (event) {
            CardListVisibility.APPEARED ->
                logger.log(MetricEvent(AnalyticsEvent2.LC_LIST_CARD_VIEW_APPEARED, source, category))

            CardListVisibility.DISAPPEARED ->
                logger.log(MetricEvent(AnalyticsEvent2.LC_LIST_CARD_VIEW_DISAPPEARED, source, category))

            is NewCardSelectedEvent -> {
                val newCard = event.data
                logger.log(MetricEvent(AnalyticsEvent2.TOUCH_CARD, source, EventCategory.TOUCH))

                val cardList = cardsFlow.value
                if (cardList != null) {
                    // Cards are matched by number. An unknown card, or a cards list that is still
                    // null, leaves the selected card unchanged.
                    val existingCard = cardList.firstOrNull { it.cardNumber == newCard.number }
                    if (existingCard != null) {
                        val currentStateFlow = (orderStore as ViewStateStore).stateFlow
                        // Assigning a copy rather than mutating in place is what makes the
                        // StateFlow emit the new selection.
                        currentStateFlow.value = currentStateFlow.value.copy(selectedCard = existingCard)
                    }
                }

                // This runs even when no matching card was found.
                viewModelScope.launch {
                    AfterCardSelectedAction(this@CardListViewModel)()
                }
            }
        }
    }
}
