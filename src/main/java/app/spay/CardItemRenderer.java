/*
 * Renders BankCard entries in a card selection list. isForItem accepts only BankCard items, and
 * getItemId uses the card's hashCode. bind fills a CardSelectionViewHolder with the card's
 * background colour, status icon, title, description, logo and bonus amount. Clicks on the content
 * container go to the ClickHandler with the bound card. The showBonuses flag given at construction
 * is passed to the bonus view on every bind.
 */
package app.spay;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SpayBonusCompositeView;

public final class CardItemRenderer extends ItemDelegate {
   public final ClickHandler clickHandler;
   public final boolean showBonuses;

   public CardItemRenderer(boolean showBonuses, ClickHandler clickHandler) {
      super(CardSelectionInflater.INSTANCE);
      this.showBonuses = showBonuses;
      this.clickHandler = clickHandler;
   }

   @Override
   public final Integer getItemId(Object item) {
      BankCard card = (BankCard)item;
      card.getClass();
      return card.hashCode();
   }

   @Override
   public final boolean isForItem(Object item) {
      item.getClass();
      return item instanceof BankCard;
   }

   @Override
   public final void bind(androidx.viewbinding.ViewBinding viewBinding, Object item) {
      CardSelectionViewHolder holder = (CardSelectionViewHolder)viewBinding;
      BankCard card = (BankCard)item;
      holder.getClass();
      card.getClass();
      CardLogoCompositeView cardLogo = holder.cardLogo;
      Context context = cardLogo.getContext();
      CardView cardView = holder.cardView;
      cardView.getClass();
      int backgroundColor = card.getBackgroundColor();
      String name = card.getName();
      int numberResId = card.getNumberResId();
      boolean enabled = card.isEnabled();
      Integer cardsCount = card.getCardsCount();
      String number = card.getNumber();
      Resources resources = cardView.getResources();
      ThreadLocal resourcesCache = q1.j_2.a;
      cardView.setCardBackgroundColor(resources.getColor(backgroundColor, null));
      holder.statusIcon.setImageResource(card.getStatusImage());
      TextView titleText = holder.titleText;
      SpayResult title = card.getTitle();
      context.getClass();
      titleText.setText(SpayUtils.resolveText(title, context));
      TextView descriptionText = holder.descriptionText;
      Number pluralsResId = card.getPluralsResId();
      String text;
      // The description format takes different arguments by case. A plurals resource adds a
      // quantity string for the card count, and a disabled card puts its name before the number.
      // For example, with a plurals id, 3 cards and an enabled card, the format gets (number,
      // quantity text for 3).
      if (pluralsResId != null) {
         int pluralsId = pluralsResId.intValue();
         // A null cards count counts as 0, both for choosing the plural form and for the number
         // formatted into it.
         String quantityString = context.getResources().getQuantityString(pluralsId, cardsCount != null ? cardsCount.intValue() : 0,
            Integer.valueOf(cardsCount != null ? cardsCount.intValue() : 0));
         if (enabled) {
            text = context.getString(numberResId, number, quantityString);
         } else {
            text = context.getString(numberResId, name, number, quantityString);
         }
      } else if (enabled) {
         text = context.getString(numberResId, number);
      } else {
         text = context.getString(numberResId, name, number);
      }

      descriptionText.setText(text);
      cardLogo.a(card.getCardLogo());
      SpayBonusCompositeView bonusView = holder.bonusView;
      Integer bonuses = card.getPrecalculatedBonuses();
      // A null precalculated bonus amount is shown as 0.
      bonusView.a(bonuses != null ? bonuses.intValue() : 0, this.showBonuses);
      View container = holder.contentContainer;
      container.setClickable(true);
      container.setFocusable(true);
      // The listener is set again on every bind, which replaces the previous one, so a recycled
      // row reports the card it now shows.
      container.setOnClickListener(v -> this.clickHandler.onCardClick(card));
   }
}
