/*
 * Turns a remote push's data into a posted system notification. fromData copies the message fields
 * into a new view; show first reports the push to any registered delegate, then decides whether to
 * display it, checks the notification permission, and posts it through NotificationManagerCompat.
 * createClickIntent and createCustomView override BaseNotification hooks that supply the tap
 * action and an optional custom layout. templateData is never assigned in this class, so
 * createCustomView returns null unless a caller sets it first.
 */
package games.my.mrgs.notifications.internal;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import util.StringUtils;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.notifications.MRGSNotificationCenter;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.MRGSPushNotificationHandler;
import games.my.mrgs.notifications.NotificationCenterCompat;
import games.my.mrgs.utils.MRGSJson;
import callbacks.ShouldShowHandler;

import java.util.Date;
import java.util.Map;

import androidx.core.app.NotificationManagerCompat;
import compat.PermissionCompat;

public final class PushNotificationView extends BaseNotification {

    /**
     * Prefix for this class's log lines, e.g. "PushNotificationView: ".
     */
    public static final String TAG = PushNotificationView.class.getSimpleName() + ": ";

    /**
     * Layout description read by createCustomView: a "layout" resource name, an "images" map and a
     * "texts" map.
     */
    public MRGSMap templateData;
    /**
     * Raw payload text; show parses it into a map for the delegate and for the should-show
     * listener.
     */
    public String developerPayload;

    public PushNotificationView(Context context) {
        super(context);
    }

    /**
     * The push that a remote message's data describes, or null when it carries no message (written
     * from its caller, MRGSFCMIntentService: the data keys are MRGSPushNotification's KEY_ names).
     */
    public static PushNotificationView fromData(Context context, java.util.Map<String, String> data) {
        final String message = data.get(MRGSPushNotification.KEY_MESSAGE);
        if (message == null) {
            return null;
        }
        final PushNotificationView view = new PushNotificationView(context);
        view.message = message;
        view.title = data.get(MRGSPushNotification.KEY_TITLE);
        final String id = data.get(MRGSPushNotification.KEY_ID);
        // Without an id the message's hashCode is used, so two id-less pushes with the same text
        // share an id and the later one replaces the earlier; a non-numeric id makes parseInt
        // throw.
        view.notificationId = id != null ? Integer.parseInt(id) : message.hashCode();
        view.sound = data.get(MRGSPushNotification.KEY_SOUND);
        view.developerPayload = data.get(MRGSPushNotification.KEY_DEVELOPER_PAYLOAD);
        // The channel is only overwritten when the key is present, so a push without it keeps the
        // channel set by BaseNotification.
        if (data.containsKey(MRGSPushNotification.KEY_CHANNEL_ID)) {
            view.channelId = data.get(MRGSPushNotification.KEY_CHANNEL_ID);
        }
        return view;
    }

    @Override
    public final PendingIntent createClickIntent() {
        Intent intent = new Intent(context, MRGSGNotificationClickHandlerActivity.class);
        intent.putExtra("MRGSNotificationTitle", title);
        intent.putExtra("MRGSNotificationMessage", message);
        intent.putExtra("MRGSNotificationId", notificationId);
        if (developerPayload != null) {
            intent.putExtra("MRGSNotificationDeveloperPayload", developerPayload);
        }
        // CLEAR_TOP with SINGLE_TOP reuses a running click-handler activity instead of stacking a
        // new copy on each tap.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final RemoteViews createCustomView() {
        if (context == null || templateData == null) {
            return null;
        }

        String layout = (String) templateData.get("layout");
        int layoutId = 0;
        RemoteViews rv;
        if (!StringUtils.isEmpty(layout)) {
            layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        }

        if (layoutId != 0) {
            rv = new RemoteViews(context.getPackageName(), layoutId);
        } else {
            return null;
        }

        Object imagesObj = templateData.get("images");
        if (imagesObj != null) {
            MRGSMap images = (MRGSMap) imagesObj;
            // Each key names a view id and each value a drawable; a pair is skipped when either
            // name fails to resolve.
            for (Map.Entry<Object, Object> iEntry : images.entrySet()) {
                String key = (String) iEntry.getKey();
                String name = (String) iEntry.getValue();

                int imageViewId = StringUtils.getIdResourceId(context, key);

                int drawableId = 0;
                if (!StringUtils.isEmpty(name)) {
                    drawableId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                }

                if (imageViewId != 0 && drawableId != 0) {
                    rv.setImageViewResource(imageViewId, drawableId);
                }
            }
        }

        Object textViewsObj = templateData.get("texts");
        if (textViewsObj != null) {
            MRGSMap textViews = (MRGSMap) textViewsObj;

            // Each key names a text view id; the values "$TITLE$" and "$MESSAGE$" are replaced by
            // this push's title and message, any other value is shown as written.
            for (Map.Entry<Object, Object> tEntry : textViews.entrySet()) {
                String key = (String) tEntry.getKey();
                String value = (String) tEntry.getValue();

                int textViewId = StringUtils.getIdResourceId(context, key);

                if (textViewId != 0) {
                    if (value.equals("$TITLE$")) {
                        rv.setTextViewText(textViewId, title);
                    } else if (value.equals("$MESSAGE$")) {
                        rv.setTextViewText(textViewId, message);
                    } else {
                        rv.setTextViewText(textViewId, value);
                    }
                }
            }
        }

        return rv;
    }

    public final void show() {
        // Shows the push in a fixed order: delegate callback, display decision, permission check,
        // channel setup, then posting. A negative decision or a missing permission returns before
        // anything is posted, but the delegate has already been told about the push.
        final String TAG = PushNotificationView.TAG;
        final MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate = MRGSPushNotificationHandler.getDelegate();
        if (delegate != null) {
            MRGSLog.d(TAG + " has delegate");
            // The delegate receives an empty map when there is no payload or it cannot be decoded.
            MRGSMap pd = new MRGSMap();
            if (developerPayload != null) {
                try {
                    pd = MRGSJson.mapWithString(developerPayload);
                    // When the payload does not parse as JSON, one retry is made after passing it
                    // through unquoteBraces.
                    if (pd == null) {
                        pd = MRGSJson.mapWithString(ru.evtatia.sdk.two_fa.phoneCall.presentation.UnquoteBraces.unquoteBraces(developerPayload));
                    }
                    MRGSLog.d(pd.asJsonString());
                } catch (Exception e) {
                    MRGSLog.d(TAG + " can not decode developerPayload");
                }
            }
            delegate.receivedNotification(notificationId, title, message, pd, false);
        } else {
            MRGSLog.d(TAG + " delegate is null");
        }

        boolean notificationIsShown;
        final MRGSNotificationCenter notificationCenter = MRGSNotificationCenter.getInstance();
        final NotificationCenterCompat onShouldShowListener = notificationCenter.getOnShouldShowListener();
        if (onShouldShowListener != null) {
            // The listener gets a copy of this push's fields, stamped with the current time,
            // instead of this view.
            MRGSPushNotification pushNotification = MRGSPushNotification.create(message, notificationId, new Date());
            pushNotification.setTitle(title);
            pushNotification.setIcon(ru.evtatia.sdk.two_fa.net.ResourceIds.getResourceEntryName(context, smallIcon));
            pushNotification.setLargeIcon(ru.evtatia.sdk.two_fa.net.ResourceIds.getResourceEntryName(context, smallIcon));
            pushNotification.setChannelId(channelId);
            pushNotification.setChannelName(channelName);
            pushNotification.setChannelGroupId(channelGroupId);
            pushNotification.setChannelGroupName(channelGroupName);
            pushNotification.setBadgeNumber(badgeNumber);
            pushNotification.setSound(sound);
            pushNotification.setVisibility(visibility);
            if (developerPayload != null) {
                MRGSMap pd = MRGSJson.mapWithString(developerPayload);
                if (pd == null) {
                    pd = MRGSJson.mapWithString(ru.evtatia.sdk.two_fa.phoneCall.presentation.UnquoteBraces.unquoteBraces(developerPayload));
                }
                pushNotification.setDeveloperPayload(pd);
            }
            notificationIsShown = ((ShouldShowHandler) onShouldShowListener).handleNotification(pushNotification, true);
        } else {
            // Without a listener the push is shown only while the app is not active.
            notificationIsShown = !MRGService.getInstance().isAppActive();
        }

        if (!notificationIsShown) {
            MRGSLog.d(PushNotificationView.TAG + " App is active. Server push will not be shown.");
            return;
        }


        Context context = this.context;
        // From Android 13 (TIRAMISU) posting needs the POST_NOTIFICATIONS runtime permission;
        // without it the push is dropped with only a log line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permission = PermissionCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                MRGSLog.d(TAG + " Skip showing notification, cause notification permission is not granted.");
                return;
            }
        }
        // The group is ensured before the channel so that a channel placed in that group finds it
        // already present.
        ensureChannelGroup();
        ensureChannel();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        int id = notificationId;
        Notification notification = buildNotification();
        // Posting with a fixed tag plus the id means a later push with the same id replaces the
        // earlier one on screen.
        notificationManager.notify("mrgs.notification.remote", id, notification);
    }


}
