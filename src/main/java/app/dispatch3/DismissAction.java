/*
 * Forwards a dialog dismissal to one of several static handlers, chosen by the kind code given at
 * construction. The stored target is cast to the type that the chosen handler expects. The kind
 * and the target's type must match, or the dismissal throws a ClassCastException.
 */
package app.dispatch3;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import yads.DialogController;
import yads.DismissHelper;
import yads.DismissNotifier;

public final class DismissAction implements DialogInterface.OnDismissListener {
    // Selects which handler the dismissal is forwarded to.
    public final int kind;
    /**
     * Receiver passed to the chosen handler; its runtime type must suit the kind.
     */
    public final Object target;

    public DismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                DismissHelper.onDismiss((DismissHelper) target, dialog);
                return;
            case 1:
                DismissNotifier.onDismiss((Function0) target, dialog);
                return;
            case 2:
                DialogController.onDismiss((DialogController) target, dialog);
                return;
            // Any kind other than 0, 1 or 2 reaches this handler, so out-of-range values are not
            // rejected.
            default:
                com.vungle.ads.internal.presenter.w_2.a((com.vungle.ads.internal.presenter.w_2) target, dialog);
                return;
        }
    }
}
