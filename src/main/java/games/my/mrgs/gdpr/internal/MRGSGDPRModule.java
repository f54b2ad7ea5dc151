/*
 * Plugs the GDPR feature into the service lifecycle. initialize takes the DefaultGdprModule behind
 * MRGSGDPR.getInstance(), and each activity resume posts that manager's resume handling to the
 * Dispatcher and then refreshes the age gate status on a background thread. The manager field
 * stays null until initialize runs, so a resume before then only refreshes the age gate.
 */
package games.my.mrgs.gdpr.internal;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import dispatch.Dispatcher;

import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.age.gate.internal.AgeGateStore;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGSModules;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.utils.ThreadUtils;

final class MRGSGDPRModule extends MRGSLifecycleModule {
    public DefaultGdprModule manager;

    public MRGSGDPRModule() {
    }

    @NonNull
    @Override
    public final String getModuleName() {
        return MRGSModules.GDPR.moduleName;
    }

    @NonNull
    @Override
    public final String getVersion() {
        return "6.38.2:" + String.valueOf(11441);
    }

    @Override
    public final boolean initialize(@NonNull MRGServiceParams params) {
        // The cast requires MRGSGDPR.getInstance() to return a DefaultGdprModule. Any other
        // implementation makes initialize throw ClassCastException.
        manager = (DefaultGdprModule) MRGSGDPR.getInstance();
        return true;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // The field is copied to a local so that the null check and the bound method reference
        // both see the same instance.
        DefaultGdprModule manager = this.manager;
        if (manager != null) {
            Dispatcher.post(manager.resumeHandler::handleResume);
        }
        // This cast requires the service singleton to be an MRGServiceImpl, and its context is
        // what the age gate refresh receives.
        Context context = ((MRGServiceImpl) MRGService.getInstance()).context;
        // The version and client id are read on the calling thread before the background task is
        // scheduled, and the lambda captures them.
        final String version = AppInfo.getInstance().getClientVersion();
        String extractAPIInfo = AppInfo.getInstance().clientId;
        // A null client id is replaced with an empty string, so refreshStatus never receives null
        // for it.
        final String clientId = extractAPIInfo == null ? "" : extractAPIInfo;
        AgeGateStore ageGateStore = AgeGateStore.INSTANCE;
        // Age gate status is refreshed off the main thread.
        ThreadUtils.invokeInBackground(() -> ageGateStore.refreshStatus(context, version, clientId));
    }
}
