/*
 * Serves two unrelated callbacks through one object. As a Consumer, it turns a received map into
 * an applicationRun request: GET holds the action, and POST holds the map's entries plus the
 * application info map. It then stops the self-diagnostics timer and sends the request
 * asynchronously. As a Lazy, it resolves its String target with BidMachine.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.utils.optional.Consumer;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.Lazy;

import games.my.mrgs.internal.diagnostics.SelfDiagnosticsCore;
import watchdog.DiagnosticsTimer;

import java.util.Map;

public final class AppRunCallback
implements Consumer, Lazy {
    // An AppInfo when used as a Consumer, a String when used as a Lazy value
    public final Object target;
    /**
     * In accept this adds isFirstLaunch = 1 to the application info; in get it is passed as the
     * second argument to BidMachine.resolve.
     */
    public final boolean flag;

    public AppRunCallback(AppInfo target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    public AppRunCallback(boolean flag, String target) {
        this.flag = flag;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        // Fails with ClassCastException when the object was built with the String constructor;
        // accept also needs o to be a Map.
        final AppInfo info = (AppInfo) target;
        final Map result = (Map) o;
        MRGSMap request = new MRGSMap();

        MRGSMap get = new MRGSMap("action", "applicationRun");
        request.put("GET", get);

        MRGSMap post = new MRGSMap();
        post.putAll(result);

        final Map infoMap = info.buildInfoMap();
        if (flag) {
            infoMap.put("isFirstLaunch", 1);
        }
        post.addObject("application", infoMap);

        request.put("POST", post);

        // Make stop the timer
        final DiagnosticsTimer timer = SelfDiagnosticsCore.listener;
        // Setting stopped first means only the first request cancels the timeout task; later runs
        // skip the removal.
        if (!timer.stopped) {
            timer.stopped = true;
            timer.handler.removeCallbacks(timer.timeoutTask);
        }

        TransferManager.sendAsync(request);
    }

    @Override
    public Object get() {
        return BidMachine.resolve((String) target, flag);
    }
}
