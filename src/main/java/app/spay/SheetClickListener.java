/*
 * Click listener that passes a BnplSectionType chosen by id to the host's presenter.
 */
package app.spay;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {
    public final int id;
    public final PaymentSheetHost host;

    public SheetClickListener(PaymentSheetHost host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // ids 0, 1 and 2 map to FIRST, SECOND and THIRD, while 3 and any other value map to
        // FOURTH. The presenter must be a PaymentConfig or the cast throws ClassCastException.
        switch (this.id) {
            case 0:
                ((PaymentConfig) host.getPresenter()).handleAction(BnplSectionType.FIRST);
                return;
            case 1:
                ((PaymentConfig) host.getPresenter()).handleAction(BnplSectionType.SECOND);
                return;
            case 2:
                ((PaymentConfig) host.getPresenter()).handleAction(BnplSectionType.THIRD);
                return;
            default:
                ((PaymentConfig) host.getPresenter()).handleAction(BnplSectionType.FOURTH);
                return;
        }
    }
}
