/*
 * Collects flow values into a BnplBinding using the stored context. Kind 0 resolves a SpayResult
 * into the title view. Any other kind resolves a TextHolder's text into the secondary text view.
 * Each emit returns Unit at once without suspending.
 */
package app.spay;

import android.content.Context;

import kotlin.Unit;

public final class TextFlowCollector2 implements kotlinx.coroutines.flow.i {
   public final int kind;
   public final BnplBinding binding;
   public final Context context;

   public TextFlowCollector2(BnplBinding binding, Context context, int kind) {
      this.kind = kind;
      this.binding = binding;
      this.context = context;
   }

   @Override
   public final Object emit(Object value, mf.a_2 continuation) {
      switch (this.kind) {
         case 0: {
            SpayResult res = (SpayResult)value;
            this.binding.titleView.setText(SpayUtils.resolveText(res, this.context));
            return Unit.INSTANCE;
         }
         default: {
            TextHolder holder = (TextHolder)value;
            this.binding.secondaryTextView.setText(SpayUtils.resolveText(holder.text, this.context));
            return Unit.INSTANCE;
         }
      }
   }
}
