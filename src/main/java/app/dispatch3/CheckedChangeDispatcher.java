/*
 * Acts as an Android checked-change listener that hands the button and its new checked state,
 * together with a captured Kotlin function, to one of two static handlers.
 */
package app.dispatch3;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.ui.SwitchWithDescriptionViewKt;

import yads.ud5;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Function1 listener;

    public CheckedChangeDispatcher(final int kind, final Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // Only exactly 0 reaches ud5.a. Every other kind, for example 1 or -1, goes to the
        // switch-with-description helper.
        switch (this.kind) {
            case 0: {
                ud5.a(this.listener, compoundButton, b);
                return;
            }
            default: {
                SwitchWithDescriptionViewKt.a(this.listener, compoundButton, b);
                return;
            }
        }
    }
}
