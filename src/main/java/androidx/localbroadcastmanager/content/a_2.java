package androidx.localbroadcastmanager.content;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

/**
 * MRGSOpenUDIDService's handler (the shrinker's name for it; written from its callers): another app's
 * request is answered, to its replyTo, with this app's OpenUDID as the SDK keeps it ("open_udid_cache",
 * "openUdid"), under the key that app's reply handler (app/core/MultiHandler kind 24) reads.
 */
public final class a_2 extends Handler {
    public final Service service;

    public a_2(Service service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = new Bundle();
        data.putString("openUdid", service.getSharedPreferences("open_udid_cache", Context.MODE_PRIVATE).getString("openUdid", null));
        Message reply = Message.obtain(null, msg.what);
        reply.setData(data);
        try {
            msg.replyTo.send(reply);
        } catch (RemoteException ignored) {
        }
    }
}
