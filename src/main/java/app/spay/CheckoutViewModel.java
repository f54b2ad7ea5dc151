package app.spay;

import androidx.slidingpanelayout.widget.b_2;

import kotlin.Unit;

import kotlinx.coroutines.flow.u0_2;

public final class CheckoutViewModel extends CheckoutBaseModel {
   public final kotlinx.coroutines.flow.i0_2 checkoutState;
   public final kotlinx.coroutines.flow.i0_2 merchantNameState;
   public final b_2 sessionState;

   public CheckoutViewModel(EventLogger eventLogger, PageRepository repository, OutcomeSink sink, CheckoutActions actions, SessionStore sessionStore, SpayStateSource stateSource, BnplParams bnplParams) {
      // Every argument except eventLogger is null-checked before the parent constructor runs.
      repository.getClass();
      sink.getClass();
      actions.getClass();
      sessionStore.getClass();
      stateSource.getClass();
      bnplParams.getClass();
      super(eventLogger, repository, sink);
      // Assumes repository is a PaymentScreenViewModel; other implementations throw
      // ClassCastException here.
      PaymentScreenViewModel screenModel = (PaymentScreenViewModel)repository;
      kotlinx.coroutines.flow.i0_2 orderScreenFlow = screenModel.orderScreenFlow;
      // cardsState feeds both checkoutState and merchantNameState, so changing it changes both.
      kotlinx.coroutines.flow.i0_2 cardsState = kotlinx.coroutines.flow.j_2.x(kotlinx.coroutines.flow.j_2.t(new CardsResponseLambda(2, null),
         orderScreenFlow), androidx.lifecycle.p_2.j(this), kotlinx.coroutines.flow.o0.a(), null);
      u0_2 bnplResponseState = screenModel.bnplResponseState;
      // Wraps the bnpl response as i0_2 so it fits the source array below.
      kotlinx.coroutines.flow.i0_2 bnplState = new kotlinx.coroutines.flow.i0_2(bnplResponseState);
      kotlinx.coroutines.flow.i0_2 progressFlow = screenModel.progressFlow;
      CheckoutStateLambda checkoutStateLambda = new CheckoutStateLambda(repository, actions, bnplParams, stateSource, null);
      kotlinx.coroutines.flow.h_2[] checkoutSources = {bnplState, cardsState, progressFlow};
      this.checkoutState = kotlinx.coroutines.flow.j_2.x(new b_2(checkoutSources, checkoutStateLambda), androidx.lifecycle.p_2.j(this),
         kotlinx.coroutines.flow.o0.a(), null);
      coil.compose.j_2 cardsMapped = new coil.compose.j_2(cardsState, 3);
      this.merchantNameState = kotlinx.coroutines.flow.j_2.x(kotlinx.coroutines.flow.j_2.t(new MerchantNameMapper(actions, null), cardsMapped),
         androidx.lifecycle.p_2.j(this), kotlinx.coroutines.flow.o0.a(), null);
      // Assumes stateSource is a ViewStateStore; other implementations throw ClassCastException
      // here.
      kotlinx.coroutines.flow.i0_2 spayState = ((ViewStateStore)stateSource).state;
      kotlinx.coroutines.flow.i0_2 pendingKeys = screenModel.pendingKeys;
      kotlinx.coroutines.flow.i0_2 payStrategyFlow = screenModel.payStrategyFlow;
      SessionStateLambda sessionStateLambda = new SessionStateLambda(sessionStore, null);
      kotlinx.coroutines.flow.h_2[] sessionSources = {spayState, pendingKeys, payStrategyFlow};
      // Unlike the two fields above, this one is stored as built, not passed through j_2.x.
      this.sessionState = new b_2(sessionSources, sessionStateLambda);
   }

   @Override
   public final Unit onEvent(SpayUtils event) {
      // NoOpHandler events only log the success view and stop here; all others go to the parent.
      if (event instanceof NoOpHandler) {
         trackEvent(UiEvent.LC_STATUS_SUCCESS_VIEW_APPEARED, null);
         return Unit.INSTANCE;
      }
      return super.onEvent(event);
   }
}
