/*
 * View binding for one card selection list item. inflate builds the item layout, can attach it to
 * a parent, and looks up its six child views by ID, in a fixed order. It then wraps them, with the
 * root card, in a holder whose getRoot returns that card. If any lookup finds nothing, an error is
 * raised that names the missing view's resource.
 */
package app.spay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrorel.game.free.superfarmers.R;


import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SPayTextView;
import spay.sdk.view.SpayBonusCompositeView;

public final class CardSelectionViewHolder implements r3.a_2 {

    public final CardLogoCompositeView cardLogo;
    public final CardView cardView;
    public final ConstraintLayout contentContainer;
    public final SPayTextView descriptionText;
    /**
     * root and cardView are the same object, the inflated layout root, because inflate passes it
     * for both.
     */
    public final CardView root;
    public final SpayBonusCompositeView bonusView;
    public final AppCompatImageView statusIcon;
    public final SPayTextView titleText;

    public CardSelectionViewHolder(CardView root2, CardLogoCompositeView cardLogo2, ConstraintLayout contentContainer2, CardView cardView2, AppCompatImageView statusIcon2, SPayTextView descriptionText2, SPayTextView titleText2, SpayBonusCompositeView bonusView2) {
        this.root = root2;
        this.cardLogo = cardLogo2;
        this.contentContainer = contentContainer2;
        this.cardView = cardView2;
        this.statusIcon = statusIcon2;
        this.descriptionText = descriptionText2;
        this.titleText = titleText2;
        this.bonusView = bonusView2;
    }

    public static CardSelectionViewHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so whether the view joins the parent is decided only
        // by z below.
        View inflate = layoutInflater.inflate(R.layout.spay_rv_item_card_selection, (ViewGroup) viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID of the lookup in progress, so the failure message can name exactly
        // the view that was not found.
        int i = R.id.spay_rics_card_logo_cv;
        CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_rics_card_logo_cv, inflate);
        if (cardLogoCompositeView != null) {
            i = R.id.spay_rics_cl_content_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_rics_cl_content_container, inflate);
            if (constraintLayout != null) {
                // The layout root is itself the CardView and is cast, not looked up, so this step
                // has no failure branch.
                CardView cardView = (CardView) inflate;
                i = R.id.spay_rics_iv_status;
                AppCompatImageView appCompatImageView = (AppCompatImageView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_rics_iv_status, inflate);
                if (appCompatImageView != null) {
                    i = R.id.spay_rics_tv_card_description;
                    SPayTextView sPayTextView = (SPayTextView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_rics_tv_card_description, inflate);
                    if (sPayTextView != null) {
                        i = R.id.spay_rics_tv_card_title;
                        SPayTextView sPayTextView2 = (SPayTextView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_rics_tv_card_title, inflate);
                        if (sPayTextView2 != null) {
                            i = R.id.spay_sbcv_bonus;
                            SpayBonusCompositeView spayBonusCompositeView = (SpayBonusCompositeView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_sbcv_bonus, inflate);
                            if (spayBonusCompositeView != null) {
                                return new CardSelectionViewHolder(cardView, cardLogoCompositeView, constraintLayout, cardView, appCompatImageView, sPayTextView, sPayTextView2, spayBonusCompositeView);
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; for example, a missing status icon leaves i
        // as spay_rics_iv_status, whose resource name goes into the message.
        ErrorThrower.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
