/*
 * Renders SessionData2 list items as inactive cards: text in the inactive colour, the logo at 30%
 * opacity, and a shake animation instead of selection when tapped. The base delegate receives
 * CardSelectionInflater. isForItem claims SessionData2 items, getItemId keys them, and bind copies
 * each field onto the CardSelectionViewHolder views.
 */
package app.spay;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


import com.jalrorel.game.free.superfarmers.R;

import spay.sdk.view.CardLogoCompositeView;

public final class CardListDelegate extends ItemDelegate {
    /**
     * Passed to bonusView together with the bonus amount on every bind.
     */
    public final boolean animated;

    public CardListDelegate(boolean keepTiming, NoOpLambda y) {
        super(CardSelectionInflater.INSTANCE);

        this.animated = keepTiming;
    }

    @Override
    public final boolean isForItem(Object item) {
        return item instanceof SessionData2;
    }

    @Override
    public final Integer getItemId(Object item) {
        // Ids come from hashCode, so two items with equal hashes share an id.
        return Integer.valueOf(((SessionData2) item).hashCode());
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewHolder, Object item) {
        CardSelectionViewHolder cardSelectionViewHolder = (CardSelectionViewHolder) viewHolder;
        SessionData2 sessionData2 = (SessionData2) item;
        SessionData2 holder = sessionData2;
        CardLogoCompositeView cardLogoCompositeView = cardSelectionViewHolder.cardLogo;
        Context context = cardLogoCompositeView.getContext();
        int colorDisabled = context.getColor(R.color.spay_listcards_inactive_text_color);
        // Loaded on each bind and captured by the click listener below, so each row shakes with
        // its own Animation instance.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.spay_shake);
        CardView cardView = cardSelectionViewHolder.cardView;
        int color1 = sessionData2.backgroundColorRes;
        String title = sessionData2.name;
        int string = sessionData2.descriptionFormatRes;
        boolean descriptionSingle = sessionData2.singleDescription;
        Integer pluralRes = sessionData2.quantity;
        String description = sessionData2.description;
        // backgroundColorRes is a colour resource id, resolved here with a null theme.
        cardView.setCardBackgroundColor(cardView.getResources().getColor(color1, null));
        cardSelectionViewHolder.statusIcon.setImageResource(sessionData2.iconRes);
        TextView titleText = cardSelectionViewHolder.titleText;
        Resource resource = sessionData2.title;
        titleText.setText(SpayUtils.resolveText(resource, context));
        // Title and description both use the inactive colour, whatever the item holds.
        titleText.setTextColor(colorDisabled);
        String singularDescriptionText;
        TextView descriptionText = cardSelectionViewHolder.descriptionText;
        Number pluralRes2 = sessionData2.pluralsRes;
        // With a plurals resource, the quantity string is added as the last format argument, and a
        // null quantity counts as 0. For example, quantity 3 selects the plural form for 3 and
        // fills it with 3.
        if (pluralRes2 != null) {
            int intValue = pluralRes2.intValue();
            singularDescriptionText = context.getResources().getQuantityString(intValue, pluralRes != null ? pluralRes.intValue() : 0, new Object[]{Integer.valueOf(pluralRes != null ? pluralRes.intValue() : 0)});
            // singleDescription drops the title from the format arguments, so descriptionFormatRes
            // must expect that argument count.
            descriptionText.setText(descriptionSingle ? context.getString(string, description, singularDescriptionText) : context.getString(string, title, description, singularDescriptionText));
        }
        else{
            descriptionText.setText(descriptionSingle ? context.getString(string, description) : context.getString(string, title, description));
        }

        descriptionText.setTextColor(colorDisabled);
        cardLogoCompositeView.a(sessionData2.logo);
        cardLogoCompositeView.setAlpha(0.3f);
        // A null bonusAmount is passed as 0.
        cardSelectionViewHolder.bonusView.a(holder.bonusAmount != null ? holder.bonusAmount.intValue() : 0, this.animated);
        View contentContainer = cardSelectionViewHolder.contentContainer;
        // Replaces any listener left by an earlier bind of this recycled row.
        contentContainer.setOnClickListener(v -> contentContainer.startAnimation(animation));
    }

}
