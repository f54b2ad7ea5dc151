/*
 * Reacts to the float callback from a Material bottom sheet by calling F(3) on its behavior, but
 * only when the value is negative, the behavior's L is not 1 and the controller refuses dismissal.
 */
package app.spay;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSlideListener extends com.google.android.material.bottomsheet.c_2 {
    public final BottomSheetBehavior behavior;
    public final SheetController controller;

    public BottomSheetSlideListener(BottomSheetBehavior bottomSheetBehavior, SheetController sheetController) {
        behavior = bottomSheetBehavior;
        controller = sheetController;
    }

    @Override // com.google.android.material.bottomsheet.c_2
    public final void b(View view, float f) {
        if (f < 0.0f) {
            BottomSheetBehavior bottomSheetBehavior = behavior;
            // L is read on every call, so the check uses the behavior's current value;
            // canBeDismissed is asked only when L is not 1.
            if (bottomSheetBehavior.L != 1 && !controller.canBeDismissed()) {
                bottomSheetBehavior.F(3);
            }
        }
    }

    @Override // com.google.android.material.bottomsheet.c_2
    public final void c(int state, View view) {
    }
}
