/*
 * Shows one section of the BNPL payment graph. bind casts the item to BnplGraphSection. It sets
 * the Syncer's image view to the current-section drawable when isCurrentPayment is true and to the
 * plain section drawable otherwise. Both branches set a drawable, so a recycled holder never keeps
 * the image of its previous section.
 */
package app.spay;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrorel.game.free.superfarmers.R;

public final class CardSectionViewHolder extends BaseViewHolder {
   public final Syncer binding;

   public CardSectionViewHolder(Syncer binding) {
      super(binding);
      this.binding = binding;
   }

   @Override
   public final void bind(Object item) {
      BnplGraphSection section = (BnplGraphSection)item;
      section.getClass();
      boolean isCurrent = section.isCurrentPayment;
      Syncer binding = this.binding;
      if (isCurrent) {
         AppCompatImageView sectionView = (AppCompatImageView)binding.view;
         Resources resources = sectionView.getResources();
         ThreadLocal resourcesCache = q1.j_2.a;
         sectionView.setImageDrawable(resources.getDrawable(R.drawable.spay_ic_bnpl_payment_current_section, null));
         return;
      }
      AppCompatImageView sectionView = (AppCompatImageView)binding.view;
      Resources resources = sectionView.getResources();
      ThreadLocal resourcesCache = q1.j_2.a;
      sectionView.setImageDrawable(resources.getDrawable(R.drawable.spay_ic_bnpl_payment_section, null));
   }
}
