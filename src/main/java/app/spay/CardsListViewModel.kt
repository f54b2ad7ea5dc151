/*
 * Backs the no-active-cards screen, exposing its mode, promo banner and a one-shot action through
 * state flows. At construction it reads the current screen state, picks DEBIT_CARD mode when the
 * page repository's pending keys contain SPayHelpers.DEBIT_CARD and ERROR mode otherwise, and
 * keeps the first promo banner with its first button's deeplink. handleEvent logs metrics for
 * cancel, issue-card, appear and disappear events; cancel and issue-card also send SuccessState to
 * the navigator, issue-card first emitting the stored deeplink on actionFlow.
 */
package app.spay

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.api.SPayHelpers
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class CardsListViewModel(
    eventLogger: EventLogger,
    pageRepository: PageRepository,
    private val navigator: OutcomeSink,
    resetSdkUseCase: ResetSdkUseCase,
    stateStore: SpayStateSource,
    noActiveCardsScreen: PaymentScreenHolder,
) : BaseSpayScreenModel(eventLogger, pageRepository, navigator) {

    private val cardsState = MutableStateFlow<Any?>(null)
    internal val cardsFlow = cardsState.asStateFlow()

    private val bannerState = MutableStateFlow<Any?>(null)
    internal val bannerFlow = bannerState.asStateFlow()

    internal val actionFlow = MutableStateFlow<Any?>(null)
    internal val actionStateFlow = actionFlow.asStateFlow()

    /**
     * Set only in init, from the first banner's first button; read by the issue-card branch of
     * handleEvent.
     */
    private var deeplinkUri: Uri? = null

    init {
        // Both casts assume stateStore is a ViewStateStore whose state is a CardsScreenState; any
        // other type throws ClassCastException while the model is being built.
        val direct = (stateStore as ViewStateStore).readOnlyState.value.state
        val helpers = direct as CardsScreenState
        cardsState.value =
            if ((noActiveCardsScreen.screen as PageRepositoryImpl).pendingKeys.toList().contains(SPayHelpers.DEBIT_CARD)) {
                NoActiveCardsMode.DEBIT_CARD
            } else {
                NoActiveCardsMode.ERROR
            }
        val activeCards = helpers.cardsData.banners()
        val first = activeCards?.firstOrNull() as ListOfCardsResponseBody.PromoInfo.BannerData?
        if (first != null) {
            val firstButton = first.buttons?.firstOrNull()
            // Null when the banner has no buttons or the first button has no deeplink.
            deeplinkUri = firstButton?.deeplink?.let { Uri.parse(it) }
            bannerState.value = first
        }
    }

    fun handleEvent(event: SpayUtils?) {
        if (event == ClickEvents.cancelClick) {
            eventLogger.logEvent(MetricEvent(MetricName.TOUCH_CANCEL, EventSource.NO_ACTIVE_CARDS_VIEW, EventCategory.TOUCH))
            (navigator as PaymentEventHandler).handleEvent(SuccessState)
        } else if (event == ClickEvents.issueCardClick) {
            // Emitted even when deeplinkUri is null, so consumers of actionStateFlow must handle
            // SingleEvent(null).
            actionFlow.value = SingleEvent(deeplinkUri)
            eventLogger.logEvent(MetricEvent(MetricName.TOUCH_ISSUE_CARD, EventSource.NO_ACTIVE_CARDS_VIEW, EventCategory.TOUCH))
            (navigator as PaymentEventHandler).handleEvent(SuccessState)
        } else if (event == ClickEvents.viewAppeared) {
            eventLogger.logEvent(MetricEvent(MetricName.LC_NO_ACTIVE_CARDS_VIEW_APPEARED, EventSource.NO_ACTIVE_CARDS_VIEW, EventCategory.LCStart))
        } else if (event == ClickEvents.viewDisappeared) {
            eventLogger.logEvent(MetricEvent(MetricName.LC_NO_ACTIVE_CARDS_VIEW_DISAPPEARED, EventSource.NO_ACTIVE_CARDS_VIEW, EventCategory.LCEnd))
        }
    }
}
