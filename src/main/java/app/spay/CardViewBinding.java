/*
 * Binds the child views of a card or wallet row layout into one holder. Each static bind method
 * looks up every required child by ID and returns a holder whose kind records the layout. Kind 0
 * is a card and kind 1 is a wallet. If any child is absent, the error names the first missing ID
 * in lookup order.
 */
package app.spay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrorel.game.free.superfarmers.R;

import binding.ViewBinding;
import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SPayTextView;
import util.NullChecks;

public final class CardViewBinding implements ViewBinding {
    /**
     * Kind 0 comes from bindCardView, 1 from bindWalletView and 2 from the five-argument
     * constructor. getRoot treats every kind the same.
     */
    public final int kind;

    public final ImageView moreCardsImage;

    public final ConstraintLayout root;

    public final View logoView;

    public final TextView firstText;

    public final TextView secondText;

    public CardViewBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        this.kind = 2;
        this.root = constraintLayout;
        // In this form the logo slot holds a TextView rather than a logo view.
        this.logoView = textView;
        this.moreCardsImage = imageView;
        this.firstText = textView2;
        this.secondText = textView3;
    }

    /**
     * Lookups run in this order: more-cards image, amount, card info, logo. For example, if the
     * image is found but the amount is not, i is set to the amount ID and the message names that
     * resource.
     */
    public static CardViewBinding bindWalletView(View constraintLayout) {
        int i;
        // The cast throws ClassCastException unless the passed view is itself a ConstraintLayout.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) constraintLayout;
        AppCompatImageView appCompatImageView = (AppCompatImageView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_silcw_compound_wallet_iv_more_cards, constraintLayout);
        if (appCompatImageView != null) {
            SPayTextView sPayTextView = (SPayTextView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_silcw_tv_wallet_amount, constraintLayout);
            if (sPayTextView != null) {
                SPayTextView sPayTextView2 = (SPayTextView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_silcw_tv_wallet_card_info, constraintLayout);
                if (sPayTextView2 != null) {
                    CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_silcw_wallet_logo_cv, constraintLayout);
                    if (cardLogoCompositeView != null) {
                        // The amount goes to firstText and the card info to secondText. The
                        // arguments follow the six-argument constructor's order: image, root,
                        // logo, then the texts.
                        return new CardViewBinding(appCompatImageView, constraintLayout2, cardLogoCompositeView, sPayTextView, sPayTextView2, 1);
                    }
                    i = R.id.spay_silcw_wallet_logo_cv;
                } else {
                    i = R.id.spay_silcw_tv_wallet_card_info;
                }
            } else {
                i = R.id.spay_silcw_tv_wallet_amount;
            }
        } else {
            i = R.id.spay_silcw_compound_wallet_iv_more_cards;
        }
        // The statement after this runs only if throwNullPointer returns normally.
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        switch ( this.kind ) {
            case 1: {
                return root;
            }
            default: {
                return root;
            }
        }

    }

    /**
     * Argument order differs from the field order: the image comes first and the root second.
     */
    public CardViewBinding ( AppCompatImageView iv_more_cards_appCompatImageView, ConstraintLayout wallet_root, CardLogoCompositeView wallet_image_cardLogoCompositeView, SPayTextView wallet_amount_sPayTextView, SPayTextView wallet_card_info_sPayTextView, int kind) {
        this.kind = kind;
        this.root = wallet_root;
        this.logoView = wallet_image_cardLogoCompositeView;
        this.moreCardsImage = iv_more_cards_appCompatImageView;
        this.firstText = wallet_amount_sPayTextView;
        this.secondText = wallet_card_info_sPayTextView;
    }

    /**
     * Lookup order here is logo, more-cards image, description, title. The root is cast only once
     * the logo is found.
     */
    public static CardViewBinding bindCardView(View view) {
        int i;
        CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_silsc_card_logo_cv, view);
        if (cardLogoCompositeView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_silsc_iv_more_cards, view);
            if (appCompatImageView != null) {
                SPayTextView sPayTextView = (SPayTextView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_silsc_tv_card_description, view);
                if (sPayTextView != null) {
                    SPayTextView sPayTextView2 = (SPayTextView) io.bidmachine.media3.common.audio.c_2.x(R.id.spay_silsc_tv_card_title, view);
                    if (sPayTextView2 != null) {
                        // The description becomes firstText and the title secondText, so the order
                        // is not the one used by the wallet layout.
                        return new CardViewBinding(appCompatImageView, constraintLayout, cardLogoCompositeView, sPayTextView, sPayTextView2, 0);
                    }
                    i = R.id.spay_silsc_tv_card_title;
                } else {
                    i = R.id.spay_silsc_tv_card_description;
                }
            } else {
                i = R.id.spay_silsc_iv_more_cards;
            }
        } else {
            i = R.id.spay_silsc_card_logo_cv;
        }
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
