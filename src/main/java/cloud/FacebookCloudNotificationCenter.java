/*
 * An MRGSNotificationCenter subclass whose overrides ignore their arguments and answer false, null
 * or a new empty collection. It keeps the MRGServiceParams it is built with in a public field, and
 * no method reads or changes any other state. Every setter drops what it is given, so each
 * matching getter still returns null right after a set.
 */
package cloud;

import android.content.Context;

import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.notifications.MRGSNotificationCenter;
import games.my.mrgs.notifications.MRGSNotificationChannel;
import games.my.mrgs.notifications.MRGSNotificationChannelGroup;
import games.my.mrgs.notifications.MRGSNotificationPermissionListener;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.MRGSPushNotificationHandler;
import games.my.mrgs.notifications.NotificationCenterCompat;
import games.my.mrgs.notifications.internal.MRGSNotificationSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification center on the Facebook Cloud platform (written from its one caller,
 * NotificationCenterImpl2.createPlatformCenter): that platform has no Android notifications, so every
 * call does nothing and every query answers empty.
 */
public final class FacebookCloudNotificationCenter extends MRGSNotificationCenter {
    public final MRGServiceParams params;

    public FacebookCloudNotificationCenter(MRGServiceParams params) {
        this.params = params;
    }

    @Override
    public boolean areNotificationsEnabled(Context context) {
        // False for any context, so a caller that branches on this treats notifications as
        // switched off.
        return false;
    }

    @Override
    public void addLocalPush(MRGSPushNotification notification) {
    }

    @Override
    public void createNotificationChannel(Context context, MRGSNotificationChannel channel) {
    }

    @Override
    public void createNotificationChannelGroup(Context context, MRGSNotificationChannelGroup group) {
    }

    @Override
    public void deleteNotificationChannel(Context context, String channelId) {
    }

    @Override
    public void deleteNotificationChannelGroup(Context context, String groupId) {
    }

    @Override
    public void disableNotifications(int type) {
    }

    @Override
    public void enableNotifications(int type) {
    }

    @Override
    public MRGSList getAllLocalPushes() {
        // A fresh empty MRGSList on each call rather than null, so callers can iterate over it
        // directly; anything added to it is not kept.
        return new MRGSList();
    }

    @Override
    public MRGSPushNotificationHandler.MRGSPushNotificationDelegate getLocalDelegate() {
        // Null because setLocalDelegate discards its argument.
        return null;
    }

    @Override
    public MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate getLocalGroupDelegate() {
        // Null because setLocalGroupDelegate discards its argument.
        return null;
    }

    @Override
    public MRGSPushNotification getLocalPush(int id) {
        // Null for every id, since addLocalPush stores nothing.
        return null;
    }

    @Override
    public List<MRGSNotificationChannelGroup> getNotificationChannelGroups(Context context) {
        // A new mutable list per call; changes to it are not kept and do not create groups.
        return new ArrayList<>();
    }

    @Override
    public List<MRGSNotificationChannel> getNotificationChannels(Context context) {
        // A new mutable list per call, so createNotificationChannel calls never show up here.
        return new ArrayList<>();
    }

    @Override
    public MRGSNotificationPermissionListener getNotificationPermissionListener() {
        // Null because setNotificationPermissionListener discards its argument.
        return null;
    }

    @Override
    public MRGSNotificationSettings getNotificationSettings() {
        // Null, so callers must handle having no settings object.
        return null;
    }

    /**
     * Null because setOnShouldShowListener discards its argument.
     */
    @Override
    public NotificationCenterCompat getOnShouldShowListener() {
        return null;
    }

    /**
     * No icon name is set, here or in getPushLargeIcon.
     */
    @Override
    public String getPushIcon() {
        return null;
    }

    @Override
    public String getPushLargeIcon() {
        return null;
    }

    @Override
    public MRGSPushNotificationHandler.MRGSPushNotificationDelegate getRemoteDelegate() {
        // Null because setRemoteDelegate discards its argument.
        return null;
    }

    @Override
    public boolean isNotificationChannelExists(Context context, String channelId) {
        // False for any id, including one just passed to createNotificationChannel.
        return false;
    }

    @Override
    public boolean isNotificationGroupExists(Context context, String groupId) {
        // False for any id, including one just passed to createNotificationChannelGroup.
        return false;
    }

    @Override
    public boolean isNotificationsEnabled(int type) {
        // False for every type, and enableNotifications does not change that.
        return false;
    }

    @Override
    public void removeLocalPush(int id) {
    }

    /**
     * Shows no prompt and never calls a permission listener.
     */
    @Override
    public void requestNotificationsPermissions() {
    }

    @Override
    public void setLocalDelegate(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
    }

    @Override
    public void setLocalGroupDelegate(MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate delegate) {
    }

    @Override
    public void setNotificationPermissionListener(MRGSNotificationPermissionListener listener) {
    }

    @Override
    public void setOnShouldShowListener(NotificationCenterCompat listener) {
    }

    @Override
    public void setRemoteDelegate(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
    }
}
