/*
 * Receives Android activity lifecycle callbacks and forwards them to the shared
 * ActivityLifecycleTracker. Pause, resume, start and stop each record the last event there, while
 * create, destroy and save-state do nothing. The tracker's atomic count of started activities
 * turns the first start into an application start and the last stop into an application stop, so
 * switching activities inside the app fires neither. When a listener is set, the stop path closes
 * the session: it adds the session length to the stored totals, queues an applicationExit report,
 * drains pending metrics, flushes session stats and hands cleanup tasks to background threads.
 */
package games.my.mrgs.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import crypto.CipherUtils;

import dispatch.OpenUdidCallback;

import app.tasks.TransferWorker;
import app.delegate.TaggedDelegate;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.BackgroundTask;
import games.my.mrgs.internal.DeviceInfo2;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.MemoryUseTask;
import games.my.mrgs.internal.ReleaseTask;
import games.my.mrgs.internal.SessionStats;
import games.my.mrgs.internal.TransferManager;
import games.my.mrgs.internal.utils.ThreadUtils;

import java.util.AbstractMap;
import java.util.ArrayList;

import state.AppState;

import util.StringUtils;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final ActivityLifecycleTracker tracker;

    public ActivityLifecycleListener(ActivityLifecycleTracker activityLifecycleTracker) {
        this.tracker = activityLifecycleTracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d("b", "onActivityPaused with activity: " + activity);
        // The event is recorded even when no listener is set, so setOnLifecycleListener can replay
        // it later.
        this.tracker.lastEvent = LifecycleEvent.ON_PAUSE;
        TaggedDelegate listener = this.tracker.listener;
        if (listener != null) {
            // The delegate is cast, so the tracker's listener must wrap an MRGServiceImpl.
            MRGServiceImpl service = (MRGServiceImpl) listener.delegate;
            MRGSLog.d("MRGService#onActivityPaused called: ".concat(activity.getClass().getName()));
            long currentTimeMillis = System.currentTimeMillis();
            for (MRGSLifecycleModule module : (ArrayList<MRGSLifecycleModule>) service.moduleRegistry.modules) {
            }
            MRGSLog.d("[TIMING] MRGService#onActivityPaused took " + (System.currentTimeMillis() - currentTimeMillis)
                    + "ms");
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d("b", "onActivityResumed with activity: " + activity);
        this.tracker.lastEvent = LifecycleEvent.ON_RESUME;
        ActivityLifecycleTracker activityLifecycleTracker = this.tracker;
        // currentActivity is updated on every resume, so it follows whichever activity is in
        // front.
        activityLifecycleTracker.currentActivity = activity;
        TaggedDelegate listener = activityLifecycleTracker.listener;
        if (listener != null) {
            // Resume is forwarded for every activity, unlike start and stop, which only fire when
            // the count leaves or reaches zero.
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("b", "onActivityStarted with activity: " + activity);
        this.tracker.lastEvent = LifecycleEvent.ON_START;
        // Only the first started activity brings the application to the foreground.
        if (this.tracker.activityCount.getAndIncrement() == 0) {
            ActivityLifecycleTracker activityLifecycleTracker = this.tracker;
            // Set here too, so the tracker knows the activity before any resume arrives.
            activityLifecycleTracker.currentActivity = activity;
            TaggedDelegate listener = activityLifecycleTracker.listener;
            if (listener != null) {
                listener.onApplicationStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("b", "onActivityStopped with activity: " + activity);
        this.tracker.lastEvent = LifecycleEvent.ON_STOP;
        // The last stopped activity means the application leaves the foreground.
        if (this.tracker.activityCount.decrementAndGet() == 0) {
            TaggedDelegate listener = this.tracker.listener;
            if (listener != null) {
                MRGServiceImpl service = (MRGServiceImpl) listener.delegate;
                MRGSLog.d("App is closing");
                MRGSLog.d("MRGService#onApplicationStopped called: ".concat(activity.getClass().getName()));
                // The app is flagged as stopped in the global AppState before any reporting
                // starts.
                AppState.getInstance().applicationStopped = true;
                long currentTimeMillis = System.currentTimeMillis();
                DeviceInfo2 device = (DeviceInfo2) MRGSDevice.getInstance();
                device.hwMemoryUse = null;
                StringUtils.execute(new MemoryUseTask(device));
                AppInfo appState = AppInfo.getInstance();
                int now = CipherUtils.currentTime();
                // Session length is now minus the start stored in AppInfo. For example, a start of
                // 1000 and a now of 1300 give 300.
                int sessionDuration = now - appState.sessionStartTime;
                appState.sessionEndTime = now;
                // The stored longs are narrowed to int before the session is added. Totals of 5000
                // and 800 plus a 300 session become 5300 and 1100, and these are written back
                // under the same keys.
                int allSession = (int) CipherUtils.getLong("allSessionKey") + sessionDuration;
                int todaySession = (int) CipherUtils.getLong("todaySessionKey") + sessionDuration;
                CipherUtils.putLong(allSession, "allSessionKey");
                CipherUtils.putLong(todaySession, "todaySessionKey");
                // The report has a GET part naming the applicationExit action, and a POST part
                // with this session, both totals and the app info from buildInfoMap.
                MRGSMap map = new MRGSMap();
                map.put("GET", new MRGSMap("action", "applicationExit"));
                MRGSMap postData = new MRGSMap();
                postData.addObject("session", sessionDuration);
                postData.addObject("allSession", allSession);
                postData.addObject("todaySession", todaySession);
                postData.addObject("application", appState.buildInfoMap());
                map.put("POST", postData);
                TransferManager.sendAsync(map);
                for (MRGSLifecycleModule module : (ArrayList<MRGSLifecycleModule>) service.moduleRegistry.modules) {
                }
                // The exit event is handed to TransferManager before it is marked stopped.
                TransferManager.sendScheduled = true;
                TransferManager.lastSendTime = CipherUtils.currentTime();
                // Drained metrics are passed on only when at least one is pending, through an
                // OpenUdidCallback given to getOpenUDID.
                AbstractMap pendingEvents = TransferManager.drainMetrics();
                if (pendingEvents.size() > 0) {
                    MRGSDevice.getInstance().getOpenUDID(new OpenUdidCallback(pendingEvents, 5));
                }
                // The remaining work is handed to ThreadUtils.invokeInBackground: a
                // TransferWorker, a BackgroundTask only when MRGService is initialized, and a
                // ReleaseTask for the service.
                ThreadUtils.invokeInBackground(new TransferWorker(15));
                SessionStats.stopped = true;
                SessionStats.stopTime = CipherUtils.currentTime();
                SessionStats.timer.flush();
                SessionStats.buffer.flush();
                if (MRGService.getInstance().isInitialized()) {
                    ThreadUtils.invokeInBackground(new BackgroundTask(1));
                }
                ThreadUtils.invokeInBackground(new ReleaseTask(service, 1));
                MRGSLog.d("[TIMING] MRGService#onApplicationStopped took "
                        + (System.currentTimeMillis() - currentTimeMillis) + "ms");
            }
        }
    }
}
