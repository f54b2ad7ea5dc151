/*
 * Lifecycle module for notifications. initialize stores the clear-tray setting and creates the
 * platform notification center, except on RuStore where it returns false. Two integration-check
 * callbacks work with NotificationDiagnostics: one adds a flag to the outgoing check request
 * saying whether push icons exist, and the other records whether the server reported a
 * notifications certificate. On each activity resume, when push icons exist, it re-resolves the
 * permission state unless the push start is deferred. If tray clearing is enabled, it also empties
 * and saves the grouping store and cancels all shown notifications.
 */
package games.my.mrgs.notifications.internal;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.LogToServerRequest;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGSModules;
import games.my.mrgs.notifications.MRGSNotificationCenter;
import app.integration.IntegrationCallback;
import app.integration.IntegrationChecker;
import app.server.ServerCheckResult;

import java.util.Hashtable;

final class MRGSNotificationsModule extends MRGSLifecycleModule implements IntegrationCallback {
    /**
     * Starts true and is overwritten in initialize, and onActivityResumed reads it on every
     * resume.
     */
    public boolean clearNotificationTrayEnabled = true;

    @Override
    public final String getModuleName() {
        return MRGSModules.NOTIFICATIONS.moduleName;
    }

    @Override
    public final String getVersion() {
        return "6.38.2:" + String.valueOf(11441);
    }

    @Override
    public final boolean initialize(MRGServiceParams params) {
        IntegrationChecker.getSdk(NotificationDiagnostics.class);
        Context context = MRGService.getAppContext();
        // The flag is read before the RuStore check, so it is set even when initialization returns
        // false.
        clearNotificationTrayEnabled = params.isClearNotificationTrayEnabled();
        if (params.getPlatform() == MRGSPlatform.RSTORE) {
            // disabled on the RuStore platform
            return false;
        }
        return NotificationCenterImpl2.createPlatformCenter(context, params);
    }

    @Override
    public final void onSdkChecked(LogToServerRequest request) {
        // Sent as 1 when push icons exist and 0 otherwise.
        Integer usingMRGSNotifications = NotificationCenterImpl2.hasPushIcons() ? 1 : 0;
        MRGSMap body = (MRGSMap) request.body;
        body.put("is_using_mrgs_notifications", usingMRGSNotifications);
    }

    @Override
    public final void onServerChecked(ServerCheckResult result) {
        NotificationDiagnostics notificationDiagnostics = (NotificationDiagnostics) IntegrationChecker.getSdk(NotificationDiagnostics.class);
        MRGSMap checkData = (MRGSMap) result.data;
        // Valid only when the server value is 0, and a missing value defaults to 0. For example, a
        // value of 1 gives certificateValid false.
        notificationDiagnostics.certificateValid = ((Integer) checkData.get("empty_notifications_certificate", Integer.valueOf(0))).intValue() == 0;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Without push icons, resume does nothing at all.
        if (NotificationCenterImpl2.hasPushIcons()) {
            MRGSNotificationCenter center = MRGSNotificationCenter.getInstance();
            // This cast requires the notification center singleton to be a
            // NotificationCenterImpl2, and any other type would throw here.
            NotificationCenterImpl2 centerImpl = (NotificationCenterImpl2) center;
            MRGSNotificationCenter delegate = centerImpl.platformCenter;
            if (delegate instanceof NotificationCenterImpl) {
                NotificationCenterImpl pushNotificationCenter = (NotificationCenterImpl) delegate;
                // Permission state is checked again on every resume unless the push start is
                // deferred.
                if (!pushNotificationCenter.deferredPushStart) {
                    pushNotificationCenter.resolvePermissionState();
                }
            }

            // clear all push notifications from tray (if it enabled in config)
            if (clearNotificationTrayEnabled) {
                // The three grouping maps are cleared and saved so the stored groups match the
                // tray, which is emptied right after.
                WorkProgressDaoImpl grouping = WorkProgressDaoImpl.getInstance(activity.getApplicationContext());
                MRGSLog.d("MRGSPushNotificationGrouping clear all");
                ((Hashtable) grouping.groupsById).clear();
                ((Hashtable) grouping.notificationIdsByGroup).clear();
                ((Hashtable) grouping.developerPayloadsByGroup).clear();
                grouping.save();
                // Any failure from the notification service is logged and not rethrown, so resume
                // goes on even though the grouping data has already been cleared.
                try {
                    NotificationManager notificationManager =
                            (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                } catch (Throwable ignored) {
                    MRGSLog.error(ignored);
                }
            }
        }
    }
}
