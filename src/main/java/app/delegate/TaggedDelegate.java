package app.delegate;

import android.app.Activity;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.AppRunTask;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.utils.ThreadUtils;

/**
 * A shrinker-merged holder whose kinds the SDKs use for different things. Written with the members
 * that the callers read: the MRAID calendar deep link's event parser, and the lifecycle listener
 * that MRGServiceImpl hands ActivityLifecycleTracker (kind 13): when the application comes to the
 * foreground it records the app run (register or login time, app run metric) and starts the store
 * manager's work; delegate is the service.
 */
public final class TaggedDelegate {

    public final Object eventParser;
    public Object delegate;
    public final int kind;

    public TaggedDelegate(Object eventParser) {
        this.eventParser = eventParser;
        this.delegate = null;
        this.kind = 0;
    }

    public TaggedDelegate(Object delegate, int kind) {
        this.eventParser = null;
        this.delegate = delegate;
        this.kind = kind;
    }

    public void onApplicationStarted(Activity activity) {
        MRGServiceImpl service = (MRGServiceImpl) delegate;
        MRGSLog.d("MRGService#onApplicationStarted called: ".concat(activity.getClass().getName()));
        ThreadUtils.invokeInBackground(new AppRunTask(service, AppInfo.getInstance()));
        service.store.onAppStarted();
    }

    public void onActivityResumed(Activity activity) {
        MRGSLog.d("MRGService#onActivityResumed called: ".concat(activity.getClass().getName()));
    }
}
