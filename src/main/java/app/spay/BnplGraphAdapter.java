/*
 * Creates the rows of a BNPL payment graph list. onCreateViewHolder inflates the section layout
 * and takes the image view returned for R.id.spay_sribgs_section. It wraps the root and that view
 * in a Syncer held by a CardSectionViewHolder. Click callbacks and item diffing stay with
 * ClickableListAdapter.
 */
package app.spay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrorel.game.free.superfarmers.R;

import kotlin.jvm.functions.Function1;

public final class BnplGraphAdapter extends ClickableListAdapter {
   public BnplGraphAdapter(Function1 onClickListener, DiffCallback itemCallback) {
      super(onClickListener, itemCallback);
   }

   @Override
   public final androidx.recyclerview.widget.e2 onCreateViewHolder(ViewGroup parent, int viewType) {
      parent.getClass();
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spay_rv_item_bnpl_graph_section, parent, false);
      AppCompatImageView section = (AppCompatImageView)io.bidmachine.media3.common.audio.c_2.x(R.id.spay_sribgs_section, view);
      // When the section view is absent, the else branch passes the id's resource name to
      // throwNullPointer and no holder is created.
      if (section != null) {
         Syncer binding = new Syncer((FrameLayout)view, section);
         return new CardSectionViewHolder(binding);
      } else {
         app.dispatch3.ThrowingPredicate.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.spay_sribgs_section)));
         return null;
      }
   }
}
