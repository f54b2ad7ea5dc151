/*
 * Reacts when a dialog is shown. Kind 0 calls F(3) on the target BottomSheetBehavior and skips a
 * null target. Any other kind passes the target MainDialogFragment and the dialog to
 * MainDialogFragment.d.
 */
package app.spay;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.evtatia.sdk.kassa.payments.ui.MainDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
   public final int kind;
   public final Object target;

   public DialogShowListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      switch (this.kind) {
         case 0:
            BottomSheetBehavior behavior = (BottomSheetBehavior)this.target;
            if (behavior != null) {
               behavior.F(3);
            }
            return;
         default:
            MainDialogFragment.d((MainDialogFragment)this.target, dialog);
            return;
      }
   }
}
