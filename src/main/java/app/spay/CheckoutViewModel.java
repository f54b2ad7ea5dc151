/*
 * Builds the checkout success screen state from the flows of a PaymentScreenViewModel, which is
 * the repository after a cast. checkoutState combines the BNPL response, card data mapped from the
 * order screen and the progress flow through CheckoutStateLambda. merchantNameState maps non-null
 * card data through MerchantNameMapper. sessionState combines the view state store, the pending
 * keys and the pay strategy through SessionStateLambda. onEvent logs the success view's appearance
 * for NoOpHandler events and passes every other event to the base class.
 */
package app.spay;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class CheckoutViewModel extends SpayViewModel {
   public final StateFlow<SuccessScreenState.SuccessScreenOrderOrAmount> checkoutState;
   public final StateFlow<SpayResult> merchantNameState;
   public final Flow<SuccessScreenBonusOverallCompositeViewState> sessionState;

   public CheckoutViewModel(EventLogger eventLogger, PageRepository repository, OutcomeSink sink, CheckoutActions actions, SessionStore sessionStore, SpayStateSource stateSource, BnplParams bnplParams) {
      super(eventLogger, repository, sink);
      // Every argument except eventLogger is null-checked.
      repository.getClass();
      sink.getClass();
      actions.getClass();
      sessionStore.getClass();
      stateSource.getClass();
      bnplParams.getClass();
      // The cast throws ClassCastException unless the repository is a PaymentScreenViewModel.
      // stateSource is later cast to ViewStateStore in the same way.
      PaymentScreenViewModel screenModel = (PaymentScreenViewModel)repository;
      StateFlow orderScreenFlow = screenModel.getOrderScreenFlow();
      // mapLatest cancels an unfinished mapping when a newer order screen arrives. stateIn with
      // Eagerly starts collecting in the view model scope at once and holds null until the first
      // value.
      StateFlow cardsState = FlowKt.stateIn(FlowKt.mapLatest(orderScreenFlow, (Function2) new CardsResponseLambda()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
      MutableStateFlow bnplResponseState = screenModel.getBnplResponseState();
      // Wraps the bnpl response as a read-only flow so it fits the sources below.
      StateFlow bnplState = FlowKt.asStateFlow(bnplResponseState);
      StateFlow progressFlow = screenModel.getProgressFlow();
      CheckoutStateLambda checkoutStateLambda = new CheckoutStateLambda(repository, actions, bnplParams, stateSource);
      this.checkoutState = FlowKt.stateIn(FlowKt.combine(bnplState, cardsState, progressFlow, (Function4) checkoutStateLambda), ViewModelKt.getViewModelScope(this),
         SharingStarted.Companion.getEagerly(), null);
      // Null card data is skipped, so a merchant name is only computed once card data exists.
      Flow cardsMapped = FlowKt.filterNotNull(cardsState);
      this.merchantNameState = FlowKt.stateIn(FlowKt.mapLatest(cardsMapped, (Function2) new MerchantNameMapper(actions)),
         ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
      StateFlow spayState = ((ViewStateStore)stateSource).getReadOnlyState();
      // flowOf emits the value read here exactly once, so combine pairs that one value with every
      // later state and strategy update.
      Flow pendingKeys = FlowKt.flowOf(screenModel.getPendingKeys());
      StateFlow payStrategyFlow = screenModel.getPayStrategyFlow();
      SessionStateLambda sessionStateLambda = new SessionStateLambda(sessionStore);
      // Unlike the two fields above, this one is stored as built, not passed through stateIn.
      this.sessionState = FlowKt.combine(spayState, pendingKeys, payStrategyFlow, (Function4) sessionStateLambda);
   }

   @Override
   public final void onEvent(SpayUtils event) {
      // A NoOpHandler event is consumed here and does not reach the base class.
      if (event instanceof NoOpHandler) {
         logEvent(StatusViewEvent.LC_STATUS_SUCCESS_VIEW_APPEARED, null);
         return;
      }
      super.onEvent(event);
   }
}
