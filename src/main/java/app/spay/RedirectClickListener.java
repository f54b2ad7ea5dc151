/*
 * Handles the two buttons of the pay-in-bank screen. Kind 0 tries to open the bank app and then
 * reports to the view model whether it managed to. Any other kind sends a dismiss event instead.
 */
package app.spay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import java.util.LinkedHashSet;

public final class RedirectClickListener implements View.OnClickListener {
    public final int kind;
    public final PayInBankFragment fragment;

    public RedirectClickListener(PayInBankFragment payInBankFragment, int kind) {
        this.kind = kind;
        fragment = payInBankFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        int kind = this.kind;
        PayInBankFragment payInBankFragment = fragment;
        switch (kind) {
            case 0:
                // Any failure along the way is caught and reported as false, such as
                // requireContext throwing IllegalStateException on a detached fragment or
                // startActivity finding no handler. This way the view model always hears about the
                // click.
                try {
                    BankRedirectHandler bankRedirectHandler = (BankRedirectHandler) payInBankFragment.getViewModel();
                    Context requireContext = payInBankFragment.requireContext();
                    requireContext.getClass();
                    ChannelSender channelSender = bankRedirectHandler.findRedirectTarget(requireContext);
                    LinkedHashSet linkedHashSet = Logger2.handlers;
                    Logger2.log(6, "open bankUri: " + String.valueOf(channelSender != null ? channelSender.uri : null), "RedirectPayment");
                    if (channelSender != null) {
                        // The intent is limited to the target's package, so a URI that app cannot
                        // handle throws and lands in the catch rather than opening another app.
                        Intent intent = new Intent("android.intent.action.VIEW", channelSender.uri);
                        intent.setPackage(channelSender.packageName);
                        Context requireActivity = payInBankFragment.requireActivity();
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(requireActivity, intent);
                        z = true;
                    } else {
                        z = false;
                    }
                } catch (Throwable th) {
                    LinkedHashSet linkedHashSet2 = Logger2.handlers;
                    Logger2.log(6, "open bankUri failed: " + th, "RedirectPayment");
                    z = false;
                }
                ((BankRedirectHandler) payInBankFragment.getViewModel()).handleEvent(new RedirectButtonClickedEvent(z));
                return;
            default:
                ((BankRedirectHandler) payInBankFragment.getViewModel()).handleEvent(RedirectDismissEvent.INSTANCE);
                return;
        }
    }

    /**
     * Logs the call and then starts the activity only when the intent is non-null; a null intent
     * is skipped without error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
