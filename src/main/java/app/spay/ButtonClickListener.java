/*
 * Forwards a click on one of two buttons of NoMatchingCardsFragment to its CardsListViewModel as a
 * click event; the type given at construction picks the event.
 */
package app.spay;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final NoMatchingCardsFragment fragment;

    public ButtonClickListener(NoMatchingCardsFragment noMatchingCardsFragment, int i) {
        this.type = i;
        this.fragment = noMatchingCardsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sends PRIMARY_CLICK, and any other value, not only 1, sends SECONDARY_CLICK.
        switch (this.type) {
            case 0:
                NoMatchingCardsFragment owner = this.fragment;
                // The view model is fetched from the fragment on each click rather than cached
                // here.
                CardsListViewModel cardsListViewModel = (CardsListViewModel) owner.getViewModel();
                ClickEvents clickEvents = ClickEvents.PRIMARY_CLICK;
                cardsListViewModel.handleEvent(clickEvents);
                break;
            default:
                NoMatchingCardsFragment owner2 = this.fragment;
                CardsListViewModel cardsListViewModel2 = (CardsListViewModel) owner2.getViewModel();
                ClickEvents clickEvents2 = ClickEvents.SECONDARY_CLICK;
                cardsListViewModel2.handleEvent(clickEvents2);
                break;
        }
    }
}
