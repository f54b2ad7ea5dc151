/*
 * Handles clicks on a status view's two buttons. Each click fetches a ChildFlowHandler from the
 * provider and sends a touch MetricEvent to its data source. Kind 0 then starts a PrefetchLambda
 * coroutine for the handler. Any other kind passes a ShowOrderScreenEvent with DefaultTrigger to
 * the handler's dispatcher2.
 */
package app.spay;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
   /**
    * Picks the branch in onClick: 0 is the top button and every other value is the bottom button.
    */
   public final int kind;
   public final Provider provider;

   public ActionClickListener3(Provider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final void onClick(View v) {
      switch (this.kind) {
         case 0: {
            // The handler is fetched on each click rather than at construction, so the provider
            // decides which instance receives the event.
            ChildFlowHandler handler = (ChildFlowHandler)this.provider.get();
            handler.getClass();
            MetricEvent event = new MetricEvent(UiEvent.TOUCH_TOP_BUTTON, EventSource.STATUS_VIEW, EventCategory.TOUCH, null, null, null, null, 120);
            handler.dataSource.send(event);
            kotlinx.coroutines.b0_2.B(androidx.lifecycle.p_2.j(handler), null, null, new PrefetchLambda(handler, null), 3);
            return;
         }
         default: {
            ChildFlowHandler handler = (ChildFlowHandler)this.provider.get();
            handler.getClass();
            MetricEvent event = new MetricEvent(UiEvent.TOUCH_BOTTOM_BUTTON, EventSource.STATUS_VIEW, EventCategory.TOUCH, null, null, null, null, 120);
            handler.dataSource.send(event);
            OutcomeSink sink = handler.dispatcher2;
            // The cast on the next line throws ClassCastException unless dispatcher2 is a
            // PaymentEventHandler.
            ShowOrderScreenEvent screenEvent = new ShowOrderScreenEvent(DefaultTrigger.INSTANCE, false);
            ((PaymentEventHandler)sink).handleEvent(screenEvent);
            return;
         }
      }
   }
}
