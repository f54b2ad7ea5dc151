/*
 * Collects flow values into SpayViews. Kind 0 sets a String into textView. Any other kind copies a
 * ScreenData's header, decline text and decline button text into the title, subtitle and footer
 * views. Each emit returns Unit without suspending.
 */
package app.spay;

import kotlin.Unit;

import spay.sdk.view.SPayTextView;

public final class TextFlowBinder implements kotlinx.coroutines.flow.i {
   public final int kind;
   public final SpayViews views;

   public TextFlowBinder(SpayViews views, int kind) {
      this.kind = kind;
      this.views = views;
   }

   @Override
   public final Object emit(Object value, mf.a_2 continuation) {
      switch (this.kind) {
         case 0: {
            String text = (String)value;
            SPayTextView textView = this.views.textView;
            textView.setText(text);
            String normalized = BaseCollector.normalize(text);
            // 0 is View.VISIBLE and 8 is View.GONE. A null or empty normalized text hides the
            // view, although the raw text was still set.
            textView.setVisibility(normalized != null && normalized.length() != 0 ? 0 : 8);
            return Unit.INSTANCE;
         }
         default: {
            ScreenData data = (ScreenData)value;
            SpayViews views = this.views;
            views.titleView.setText(data.header);
            views.subtitleView.setText(data.declineText);
            views.footerView.setText(data.buttonDecline);
            return Unit.INSTANCE;
         }
      }
   }
}
