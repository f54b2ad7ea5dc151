/*
 * View model whose state is derived from the ViewStateStore's state flow. That flow is wrapped by
 * FlowMapper, then by two further wrappers, the last of which also receives this view model. The
 * result is shared through j_2.x in the view model's lifecycle scope. stateSource must be a
 * ViewStateStore, or the cast throws ClassCastException.
 */
package app.spay;

import androidx.datastore.core.l_2;
import androidx.slidingpanelayout.widget.b_2;

public final class SessionSource extends FraudMonBaseViewModel {
   public final kotlinx.coroutines.flow.i0_2 state;

   public SessionSource(EventLogger eventLogger, PageRepository repository, ResetSdkUseCase resetSdkUseCase, OutcomeSink sink, SpayStateSource stateSource) {
      repository.getClass();
      sink.getClass();
      stateSource.getClass();
      super(eventLogger, repository, sink);
      kotlinx.coroutines.flow.i0_2 spayState = ((ViewStateStore)stateSource).state;
      FlowMapper mapped = new FlowMapper(spayState, 3);
      l_2 agreementFlow = new l_2(mapped, 5);
      this.state = kotlinx.coroutines.flow.j_2.x(new b_2(6, agreementFlow, this), androidx.lifecycle.p_2.j(this), new kotlinx.coroutines.flow.s0_2(Long.MAX_VALUE), null);
   }
}
