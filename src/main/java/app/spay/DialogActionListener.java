/*
 * Handles the two buttons of a dialog on CardsFlowHost. Type 0 opens the LoggerFragment screen.
 * Any other type shares an SDK_logs location under the first external files directory through a
 * send intent with a FileProvider URI. Both paths dismiss the dialog afterwards.
 */
package app.spay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import java.io.File;

import kotlin.collections.ArraysKt;

public final class DialogActionListener implements View.OnClickListener {
    public final int type;
    public final CardsFlowHost host;
    public final Dialog dialog;

    public DialogActionListener(CardsFlowHost cardsFlowHost, Dialog dialog, int i) {
        this.type = i;
        this.host = cardsFlowHost;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CardsFlowHost owner = this.host;
                owner.getClass();
                owner.openScreen(new LoggerFragment(), "LoggerFragment");
                this.dialog.dismiss();
                break;
            default:
                Fragment fragment = this.host;
                fragment.getClass();
                Context requireContext = fragment.requireContext();
                requireContext.getClass();
                // getExternalFilesDirs returns one entry per storage volume, with the primary
                // volume first; ArraysKt.first throws on an empty array.
                File[] externalFilesDirs = requireContext.getExternalFilesDirs(null);
                externalFilesDirs.getClass();
                File file = new File((File) ArraysKt.first(externalFilesDirs), "SDK_logs");
                if (!file.exists()) {
                    // mkdir creates only the last directory level, and its result is ignored.
                    file.mkdir();
                }
                File file2 = new File(file, "");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                Context requireContext2 = fragment.requireContext();
                requireContext2.getClass();
                // The authority must match a provider the host app declares as its package name
                // plus ".spay.fileprovider"; otherwise getUriForFile throws
                // IllegalArgumentException.
                String authority = requireContext2.getApplicationContext().getPackageName() + ".spay.fileprovider";
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fragment.requireContext(), authority, file2));
                startActivityLogged(fragment, intent);
                this.dialog.dismiss();
                break;
        }
    }

    /**
     * Logs the call first, then starts the activity; a null intent is skipped after logging.
     */
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
