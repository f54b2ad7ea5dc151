/*
 * Handles Handler messages keyed on arg1: 1000 sends referral tracking and sets
 * TransferManager.referrerChecked when that succeeds. Returning false for other values lets the
 * Handler process them itself.
 */
package games.my.mrgs.internal;

import android.os.Handler;
import android.os.Message;

import games.my.mrgs.MRGService;

public final class ServiceMessageHandler implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.arg1) {
            case 1000:
                MRGServiceImpl service = (MRGServiceImpl) MRGService.getInstance();
                if (service.sendReferralTracking()) {
                    TransferManager.referrerChecked = true;
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
