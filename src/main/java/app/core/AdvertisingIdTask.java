package app.core;

import android.content.Context;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;

/**
 * Kinds 0 and 1 of the shrinker-merged ActionTask (which stays out of the build): updates the
 * advertising id (0, an AdvertisingIdHolder) or the app set id (1, a MultiHandler) in the
 * background. A failure is only logged, so it never escapes run.
 */
public final class AdvertisingIdTask implements Runnable {
    public final int kind;
    public final Object payload;

    public AdvertisingIdTask(Object target, final int funcKind) {
        kind = funcKind;
        payload = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    AdvertisingIdHolder holder = (AdvertisingIdHolder) payload;
                    Context context = MRGService.getAppContext();
                    holder.updateAdvertisingId(context);
                } catch (Throwable e) {
                    MRGSLog.vp("bcouldn't update, cause: " + e.getMessage());
                }
            }
            break;
            default: {
                try {
                    MultiHandler handler = (MultiHandler) payload;
                    Context context = MRGService.getAppContext();
                    handler.getAdvertisingIdInfo(context);
                } catch (Throwable e) {
                    MRGSLog.vp("jcouldn't update, cause: " + e.getMessage());
                }
            }
            break;
        }
    }
}
