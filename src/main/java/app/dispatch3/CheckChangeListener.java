/*
 * Reacts to a compound button's checked change. Kind 0 forwards the target, the argument, the
 * button and the new state to vd5.a. Any other kind enables a view on the target holder and
 * reports the new state to a view model.
 */
package app.dispatch3;

import android.widget.CompoundButton;

import app.spay.d60;
import app.spay.ha_2;
import app.spay.pk_2;
import app.spay.wk_2;
import app.spay.x1_2;

import yads.jm0;
import yads.vd5;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CheckChangeListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0:
                vd5.a((vd5) this.target, (jm0) this.argument, button, checked);
                return;
            default:
                // The argument must be an x1_2, which the assignment shows is a pk_2, and its c()
                // result must be an ha_2, or the casts throw.
                d60 flowCollectorHolder = (d60) this.target;
                pk_2 orderBnplFragment = (x1_2) this.argument;
                // getClass() throws NullPointerException for a null holder before the view or the
                // model is touched.
                flowCollectorHolder.getClass();
                // The view's enabled flag follows checked before the model receives the wk_2
                // event.
                flowCollectorHolder.e.setEnabled(checked);
                ha_2 bnplViewModel = (ha_2) orderBnplFragment.c();
                bnplViewModel.g(new wk_2(checked));
                return;
        }
    }
}
