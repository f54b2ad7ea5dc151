/*
 * Drives the BNPL parts screen by deriving cards, payment plan, selected tool, readiness and offer
 * text as eager state flows from the shared payment screen view model's internal state, and by
 * turning UI events into metric tracking and navigation effects. The repository passed in must be
 * a PaymentScreenViewModel whose pay strategy is already set, or construction throws. All derived
 * flows start in viewModelScope during init and live until the view model is cleared. handleEvent
 * reads their current values synchronously, so in the pay and card-list branches a null value
 * means nothing is done.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

@OptIn(ExperimentalCoroutinesApi::class)
class BnplViewModel(
    private val eventHandler: EventLogger,
    repository: PageRepository,
    private val interactor: SpayStateSource,
    private val navigator: OutcomeSink,
    private val createSpayInvoiceUseCase: SettingsInteractor,
    private val createThreeDsManagerInteractor: BiometricStateManager,
    private val getBnplInteractor: MessageContentProvider
) : BaseSpayPresenter(eventHandler, repository, navigator) {

    /**
     * Passed to the card-list effect when the user may pick among several cards.
     */
    val cardListMode = BnplCardListMode

    /**
     * The cast throws ClassCastException if the repository is not a PaymentScreenViewModel; the
     * same object is also the base presenter's repository.
     */
    private val spayEventHandler =
        repository as PaymentScreenViewModel
    val bnplCheckBoxValue = spayEventHandler.bnplCheckBoxValue
    /**
     * Reads cardsResponse once at construction, so reassigning that property later does not update
     * this flow.
     */
    val selectedCard = MutableStateFlow(spayEventHandler.cardsResponse).asStateFlow()
    val defaultState =
        spayEventHandler.loadingFlow

    val cardsFlow: StateFlow<ListOfCardsResponseBody?>
    val paymentPlanFlow: StateFlow<PaymentPlanBnplResponseBody?>
    val bnplPlanFlow: StateFlow<Any?>
    val selectedToolFlow: StateFlow<ListOfCardsResponseBody.PaymentToolInfo.Tool?>
    val canProceedFlow: StateFlow<Any?>
    val bnplPartsState: StateFlow<Any?>
    val offerTextFlow: StateFlow<Any?>

    init {
        // Fails fast when no pay strategy is set
        spayEventHandler.payStrategy.value!!
        // Reset on every construction of this view model.
        SpayUtils.isFlagB = false

        val internalState = spayEventHandler.spayInternalState

        // mapLatest cancels an unfinished transform when a newer state arrives; the eager stateIn
        // keeps the latest value readable through value even with no collector, starting from
        // null.
        cardsFlow = internalState.mapLatest {
            it.listOfCardsResponse
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        // getPaymentPlan runs for each internal-state emission, and a newer state cancels a call
        // that is still suspended.
        paymentPlanFlow = internalState.mapLatest {
            repository.getPaymentPlan(it)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        bnplPlanFlow = paymentPlanFlow.mapLatest {
            it?.sumOfParts
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        // True once the plan carries a sumOfParts and false otherwise; null only before the first
        // value passes through.
        val hasPartsFlow = bnplPlanFlow.mapLatest {
            it != null
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        val loadingFlow = internalState.mapLatest {
            it.isLoading
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        // Started eagerly and kept only for its collection side effect
        internalState.filterNotNull().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        // Asks the navigation listener to pick a default tool from the stored selected index;
        // stays null when there is no navigation listener.
        selectedToolFlow = cardsFlow.mapLatest {
            spayEventHandler.navigationListener?.selectDefaultTool(
                index = spayEventHandler.selectedItemIndex,
                infoTools = it?.paymentToolInfo
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        // True when the selected card number is in the tool list, e.g. tools 1111 and 2222 with
        // 2222 selected gives true; null while no tool list is known.
        canProceedFlow = combine(
            cardsFlow.map { it?.paymentToolInfo?.toolList },
            selectedToolFlow.map { it?.cardNumber }
        ) { tools, cardNumber ->
            tools?.any { it.cardNumber == cardNumber }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        // Parts show only when the plan has parts and loading is not true: hasParts true with
        // loading null gives true, and hasParts null gives false.
        bnplPartsState = combine(hasPartsFlow, loadingFlow) { hasParts, loading ->
            hasParts == true && loading != true
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        val offerSourceFlow = paymentPlanFlow.mapLatest {
            it?.offerText
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

        // Evaluated once during init and never recomputed when later plans arrive.
        val parsedOffer = paymentPlanFlow.value?.offerText?.let { parseOfferText(it) }

        // A non-null parsed offer from init always wins; otherwise the current plan's raw
        // offerText is shown.
        offerTextFlow = combine(offerSourceFlow, MutableStateFlow(parsedOffer)) { text, parsed ->
            parsed ?: text
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )
    }

    /**
     * Dispatches UI events; any event type not handled below throws NoWhenBranchMatchedException.
     */
    fun handleEvent(event: BaseCollector) {
        when (event) {
            is CheckIfCanPay -> {
                eventHandler.track(
                    event = MetricEvent(
                        action = MetricAction.TOUCH_PAY,
                        view = EventSource.BNPL_PARTS_VIEW,
                        actionType = EventCategory.TOUCH
                    )
                )
                // Nothing happens when no tool is selected or no card list is loaded; BNPL counts
                // as enabled only if the feature is on for both dismiss sources.
                selectedToolFlow.value?.let {
                    // first throws NoSuchElementException when no tool in the list has the
                    // selected card number.
                    cardsFlow.value?.paymentToolInfo?.toolList?.first { p -> p.cardNumber == it.cardNumber }
                        ?.let { tool ->
                            val isBnplEnabled =
                                createSpayInvoiceUseCase.isFeatureEnabled(FeatureFlag.BNPL, DismissSource.BY_USER) &&
                                    createSpayInvoiceUseCase.isFeatureEnabled(FeatureFlag.BNPL, DismissSource.BY_SYSTEM)
                            // SMS is skipped only when the refresh-token feature is on and the
                            // three-DS manager's toggle is set.
                            val skipSms = createSpayInvoiceUseCase.isFeatureEnabled(FeatureFlag.REFRESH_TOKEN, null) &&
                                createThreeDsManagerInteractor.skipToggle
                            navigator.handleEvent(
                                effect = PerformPayOrderAction2(
                                    skipSms,
                                    tool,
                                    isBnplEnabled,
                                    null
                                )
                            )
                        }
                }
            }

            is LoadedState -> {
                // Opens the card list only with at least two tools; with one tool or none the tap
                // is neither tracked nor navigated.
                cardsFlow.value?.paymentToolInfo?.toolList?.size?.takeIf { it > 1 }?.let {
                    eventHandler.track(
                        event = MetricEvent(
                            action = MetricAction.TOUCH_CARD,
                            view = EventSource.BNPL_PARTS_VIEW,
                            actionType = EventCategory.TOUCH
                        ))
                    navigator.handleEvent(
                        effect = AskForFullEmission(
                            cardListMode,
                            null,
                            false
                        )
                    )
                }
            }

            is OpenAgreementClickedEvent -> {
                // Indexes 0 and 1 track different metrics; any other index tracks nothing but
                // still opens the link below.
                when(event.index){
                    0 -> eventHandler.track(
                        event = MetricEvent(
                            action = MetricAction.TOUCH_CONTRACT_VIEW,
                            view = EventSource.BNPL_PARTS_VIEW,
                            actionType = EventCategory.TOUCH
                        )
                    )

                    1 -> {
                        eventHandler.track(
                            event = MetricEvent(
                                action = MetricAction.TOUCH_AGREEMENT_VIEW,
                                view = EventSource.BNPL_PARTS_VIEW,
                                actionType = EventCategory.TOUCH
                            )
                        )
                    }
                }
                navigator.handleEvent(
                    effect = OpenLinkEffect(
                        event.url
                    )
                )
            }

            is IdleState -> {
                // Sends the BNPL cancel off the main thread; the job belongs to viewModelScope, so
                // clearing the view model first cancels it.
                viewModelScope.launch(Dispatchers.IO) {
                    getBnplInteractor.sendBnplCancel()
                }
            }

            is UpdateCheckBoxAgreementStatus -> {
                // Writes the shared checkbox state exposed as bnplCheckBoxValue, then tracks the
                // tap whether it was checked or unchecked.
                spayEventHandler.bnplCheckBoxValue.value = event.checked
                eventHandler.track(
                    event = MetricEvent(
                        action = MetricAction.TOUCH_APPROVE_BNPL,
                        view = EventSource.BNPL_PARTS_VIEW,
                        actionType = EventCategory.TOUCH
                    )
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
