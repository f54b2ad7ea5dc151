/*
 * Handles a checked-state change in one of two ways, chosen by type. For a BnplOrderFragment, it
 * reports the new state to the view model and enables the continue button only while the box is
 * checked. For a Chip, it updates the chip group's selection and then forwards the change to the
 * chip's own listener.
 */
package app.spay;

import android.widget.CompoundButton;

import binding.ScreenBinding;

import chipgroup.CheckedChangeCallback;
import chipgroup.ServerCheckResult;

import com.google.android.material.chip.Chip;

import net.jalvovia.TaggedHolder;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CheckChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                BnplOrderFragment fragment = (BnplOrderFragment) this.target;
                ((BnplOrderViewModel) fragment.getViewModel()).handleEvent(new CheckboxToggled(z));
                ScreenBinding viewBinding = fragment.binding;
                // The binding is null outside the view lifecycle, so the shared exception is
                // thrown instead of touching a destroyed view.
                if (viewBinding == null) {
                    throw ViewBindingAccessException.INSTANCE;
                }
                ((BnplOrderBinding) viewBinding).continueButton.setEnabled(z);
                break;
            default:
                Chip chip = (Chip) this.target;
                CheckedChangeCallback callback = chip.l;
                if (callback != null) {
                    ServerCheckResult server_check_result = (ServerCheckResult) ((TaggedHolder) callback).value;
                    // Checking or unchecking goes through the group, which receives its
                    // selectionRequired flag when unchecking. Listeners are notified only when
                    // that call returns true.
                    if (z ? server_check_result.check(chip) : server_check_result.uncheck(chip, server_check_result.selectionRequired)) {
                        server_check_result.notifyChanged();
                    }
                }
                // The chip's own listener runs after the group update, and it runs even when no
                // group callback is set.
                android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    break;
                }
                break;
        }
    }
}
