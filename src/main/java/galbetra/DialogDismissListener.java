package galbetra;

import android.content.DialogInterface;

import com.unity3d.player.B;

/**
 * Forwards every dismissal of the dialog it is attached to the owner's invokeOnClose.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final B owner;

    public DialogDismissListener(B owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.invokeOnClose();
    }
}
