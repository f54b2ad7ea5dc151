/*
 * Click listener shared by two controls of PayBindingErrorFragment; on each click it gets the
 * fragment's view model. It sends d7_2.a when action is 0 and d7_2.b for any other action.
 */
package app.spay;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {

    public final int action;
    public final PayBindingErrorFragment presenter;

    public ClickHandler2(PayBindingErrorFragment presenter2, int action2) {
        this.action = action2;
        this.presenter = presenter2;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((PayBindingErrorViewModel) presenter.getViewModel()).handleEvent(d7_2.a);
                return;
            default:
                ((PayBindingErrorViewModel) presenter.getViewModel()).handleEvent(d7_2.b);
                return;
        }
    }
}
