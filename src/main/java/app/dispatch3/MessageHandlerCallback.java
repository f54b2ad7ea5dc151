package app.dispatch3;

import android.os.Handler;
import android.os.Message;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.MRGServiceImpl;

/**
 * A Handler.Callback for the object its kind names. Kind 2: the service's main-thread handler,
 * which hands the server's client data (arg1 1000) and promo banners (arg1 1001) to the server
 * data delegate.
 */
public final class MessageHandlerCallback implements Handler.Callback {
    public final Object target;
    public final int kind;

    public MessageHandlerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        MRGServiceImpl service = (MRGServiceImpl) target;
        if (service.serverDataDelegate == null) {
            return false;
        }
        if (msg.arg1 == 1000) {
            service.serverDataDelegate.loadServerDataDidFinished((MRGSMap) msg.obj);
            return true;
        }
        if (msg.arg1 == 1001) {
            service.serverDataDelegate.loadPromoBannersDidFinished((MRGSMap) msg.obj);
            return true;
        }
        return false;
    }
}
