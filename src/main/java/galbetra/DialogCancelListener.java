package galbetra;

import android.content.DialogInterface;

import com.unity3d.player.B;
import com.unity3d.player.J0;

/**
 * Forwards a dialog cancel to its owner by calling a() on the owner's field f when that field is
 * set.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final B owner;

    public DialogCancelListener(B owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        J0 callback = this.owner.f;
        // When f is null at cancel time, the cancel does nothing here.
        if (callback != null) {
            callback.a();
        }
    }
}
