/*
 * Provides the notification API as a facade that forwards nearly every call to a platform-specific
 * center chosen at startup. initialize finds the app context and the saved service params, and
 * createPlatformCenter then stores either a FacebookCloudNotificationCenter or a
 * NotificationCenterImpl in the singleton's platformCenter field. The NotificationCenterImpl is
 * given the four holder objects this class owns, so delegates and listeners set here reach it. The
 * local delegate, group delegate, should-show and permission-listener setters write into those
 * holders, so they work whether or not the platform center exists yet; the remote delegate goes to
 * the static MRGSPushNotificationHandler instead. Most forwarding methods dereference
 * platformCenter directly and so need a successful createPlatformCenter first, while hasPushIcons,
 * isNotificationsEnabled and areNotificationsEnabled return false when it is missing.
 */
package games.my.mrgs.notifications.internal;

import android.content.Context;

import androidx.annotation.NonNull;


import cloud.FacebookCloudNotificationCenter;
import app.config.MrgServiceSettings;


import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.notifications.MRGSNotificationCenter;
import games.my.mrgs.notifications.MRGSNotificationChannel;
import games.my.mrgs.notifications.MRGSNotificationChannelGroup;
import games.my.mrgs.notifications.MRGSNotificationPermissionListener;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.MRGSPushNotificationHandler;
import games.my.mrgs.notifications.NotificationCenterCompat;
import games.my.mrgs.notifications.PushNotificationDelegateWrapper;
import games.my.mrgs.notifications.PushNotificationGroupDelegateWrapper;

import java.util.List;

/**
 * The static methods cast MRGSNotificationCenter.getInstance() to this type, so that singleton
 * must be a NotificationCenterImpl2 or the cast fails before any work is done.
 */
@SuppressWarnings({"deprecation", "RedundantSuppression"})
public final class NotificationCenterImpl2 extends MRGSNotificationCenter {

    // Null until createPlatformCenter succeeds, and a later successful call overwrites it; the
    // forwarding methods read it without any locking.
    public MRGSNotificationCenter platformCenter;

    // Lives here rather than in platformCenter, so a local delegate can be set at any time;
    // setLocalDelegate fills the wrapper, and getLocalDelegate returns the wrapper itself, not the
    // delegate passed in.
    public final PushNotificationDelegateWrapper localDelegateHolder = new PushNotificationDelegateWrapper("Local");
    public final PushNotificationGroupDelegateWrapper localGroupDelegateHolder = new PushNotificationGroupDelegateWrapper();

    // Mutable box whose value field holds the should-show callback; NotificationCenterImpl
    // receives this same box, so a later setOnShouldShowListener changes what it holds without
    // rebuilding the platform center.
    public final ShouldShowHolder onShouldShowHolder = new ShouldShowHolder();
    // Also shared with NotificationCenterImpl; getNotificationPermissionListener hands out this
    // holder, not the listener stored inside it.
    public final PermissionListenerHolder permissionListenerHolder = new PermissionListenerHolder();

    // Returns false when there is no app context or no saved params; otherwise returns whatever
    // createPlatformCenter returns.
    public static boolean initialize() {
        Context context = MRGService.getAppContext();
        if (context == null) {
            return false;
        }

        // Lazily loads the service params once, guarded by double-checked locking.
        MrgServiceSettings settings = MrgServiceSettings.INSTANCE;
        MRGServiceParams params = settings.params;
        if (params == null) {
            // The second read inside the lock keeps two threads that both saw null from each
            // calling readSavedParams and overwriting the other's result.
            synchronized (settings) {
                params = settings.params;
                if (params == null) {
                    params = MrgServiceSettings.readSavedParams(context);
                    settings.params = params;
                }
            }
        }
        // A null from readSavedParams is not cached, so a later call loads again.
        if (params == null) {
            return false;
        }

        return createPlatformCenter(context, params);
    }

    // Chooses the implementation from the platform: FACEBOOK_CLOUD gets a center built from the
    // params alone, and any other value gets a NotificationCenterImpl wired to this singleton's
    // holders. Any Throwable thrown during construction, errors included, is logged and turned
    // into false, and the assignment never happens, so platformCenter keeps its previous value.
    public static boolean createPlatformCenter(@NonNull Context context, @NonNull MRGServiceParams params) {
        NotificationCenterImpl2 instance = (NotificationCenterImpl2) MRGSNotificationCenter.getInstance();
        try {
            if (params.getPlatform() == MRGSPlatform.FACEBOOK_CLOUD) {
                instance.platformCenter = new FacebookCloudNotificationCenter(params);
            } else {
                MRGSLog.d("Notification Diagnostic class: " + NotificationDiagnostics.class);

                instance.platformCenter = new NotificationCenterImpl(
                        context,
                        params,
                        instance.localDelegateHolder,
                        instance.onShouldShowHolder,
                        instance.localGroupDelegateHolder,
                        instance.permissionListenerHolder
                );
            }
            return true;
        } catch (Throwable th) {
            MRGSLog.d("MRGSNotification Initialized failed: " + th);
            return false;
        }
    }

    // True only when a platform center exists and both icon names are non-null; for example, a
    // center with a small icon but a null large icon gives false.
    public static boolean hasPushIcons() {
        NotificationCenterImpl2 instance = (NotificationCenterImpl2) MRGSNotificationCenter.getInstance();
        return instance.platformCenter != null
                && instance.platformCenter.getPushIcon() != null
                && instance.platformCenter.getPushLargeIcon() != null;
    }

    // Unlike hasPushIcons, this method and getPushLargeIcon read platformCenter without a null
    // check.
    @Override
    public String getPushIcon() {
        return platformCenter.getPushIcon();
    }

    @Override
    public String getPushLargeIcon() {
        return platformCenter.getPushLargeIcon();
    }

    // Local MRGSNotification
    @Override
    public void addLocalPush(@NonNull MRGSPushNotification localPush) {
        platformCenter.addLocalPush(localPush);
    }

    @Override
    public MRGSPushNotification getLocalPush(int notificationId) {
        return platformCenter.getLocalPush(notificationId);
    }

    @Override
    public MRGSList getAllLocalPushes() {
        return platformCenter.getAllLocalPushes();
    }

    @Override
    public void removeLocalPush(int notificationId) {
        platformCenter.removeLocalPush(notificationId);
    }

    @Override
    public void createNotificationChannel(@NonNull Context context, @NonNull MRGSNotificationChannel channel) {
        platformCenter.createNotificationChannel(context, channel);
    }

    @Override
    public void createNotificationChannelGroup(@NonNull Context context, @NonNull MRGSNotificationChannelGroup group) {
        platformCenter.createNotificationChannelGroup(context, group);
    }

    @Override
    public void deleteNotificationChannel(@NonNull Context context, @NonNull String channelId) {
        platformCenter.deleteNotificationChannel(context, channelId);
    }

    @Override
    public void deleteNotificationChannelGroup(@NonNull Context context, @NonNull String channelId) {
        platformCenter.deleteNotificationChannelGroup(context, channelId);
    }

    @Override
    public List getNotificationChannels(@NonNull Context context) {
        return platformCenter.getNotificationChannels(context);
    }

    @Override
    public List getNotificationChannelGroups(@NonNull Context context) {
        return platformCenter.getNotificationChannelGroups(context);
    }

    @Override
    public boolean isNotificationChannelExists(@NonNull Context context, @NonNull String channelId) {
        return platformCenter.isNotificationChannelExists(context, channelId);
    }

    @Override
    public boolean isNotificationGroupExists(@NonNull Context context, @NonNull String groupId) {
        return platformCenter.isNotificationGroupExists(context, groupId);
    }

    @Override
    public MRGSNotificationSettings getNotificationSettings() {
        return platformCenter.getNotificationSettings();
    }

    @Override
    public void disableNotifications(int timeInMinutes) {
        platformCenter.disableNotifications(timeInMinutes);
    }

    @Override
    public void enableNotifications(int delayInMinute) {
        platformCenter.enableNotifications(delayInMinute);
    }

    @Override
    public boolean isNotificationsEnabled(int minutesCount) {
        // minutesCount is passed through unchanged; with no platform center the answer is false
        // rather than an exception.
        return platformCenter != null && platformCenter.isNotificationsEnabled(minutesCount);
    }

    @Override
    public boolean areNotificationsEnabled(@NonNull Context context) {
        return platformCenter != null && platformCenter.areNotificationsEnabled(context);
    }

    // A null delegate is ignored, so this method can't clear a registered remote delegate. The
    // delegate is stored statically in MRGSPushNotificationHandler, not on this instance, and
    // getRemoteDelegate reads it back from there.
    @Override
    public void setRemoteDelegate(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
        if (delegate != null) {
            MRGSLog.d("MRGSNotification.setRemoteDelegate");
            MRGSPushNotificationHandler.setDelegate(delegate);
        }
    }

    @Override
    public MRGSPushNotificationHandler.MRGSPushNotificationDelegate getRemoteDelegate() {
        return MRGSPushNotificationHandler.getDelegate();
    }

    @Override
    public void setLocalDelegate(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
        // The caller's delegate sits inside the wrapper, so the platform center, which holds the
        // wrapper, reaches the latest delegate.
        localDelegateHolder.setExtendedDelegate(delegate);
    }

    @Override
    public MRGSPushNotificationHandler.MRGSPushNotificationDelegate getLocalDelegate() {
        return localDelegateHolder;
    }

    @Override
    public void setLocalGroupDelegate(MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate delegate) {
        // Same pattern as the local delegate: the wrapper is shared, and getLocalGroupDelegate
        // returns the wrapper.
        localGroupDelegateHolder.setDelegate(delegate);
    }

    @Override
    public MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate getLocalGroupDelegate() {
        return localGroupDelegateHolder;
    }

    // Internal
    @Override
    public void setOnShouldShowListener(@NonNull NotificationCenterCompat onShouldShow) {
        // Plain field write with no synchronization; getOnShouldShowListener casts the stored
        // value back to NotificationCenterCompat.
        onShouldShowHolder.value = onShouldShow;
    }

    @Override
    public NotificationCenterCompat getOnShouldShowListener() {
        return (NotificationCenterCompat) onShouldShowHolder.value;
    }

    @Override
    public void requestNotificationsPermissions() {
        platformCenter.requestNotificationsPermissions();
    }

    @Override
    public void setNotificationPermissionListener(MRGSNotificationPermissionListener listener) {
        permissionListenerHolder.setNotificationPermissionListener(listener);
    }

    @Override
    public MRGSNotificationPermissionListener getNotificationPermissionListener() {
        return permissionListenerHolder;
    }
}
