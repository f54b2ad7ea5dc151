/*
 * View binding that pairs a FrameLayout root with the CardView inside it; getRoot returns the root
 * frame.
 */
package app.spay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

public final class CardSectionBinding implements r3.a_2 {
   public final FrameLayout root;
   public final CardView cardView;

   public CardSectionBinding(FrameLayout root, CardView cardView) {
      this.root = root;
      this.cardView = cardView;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
