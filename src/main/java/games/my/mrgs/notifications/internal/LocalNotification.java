/*
 * Builds a local notification from the extras of an Intent and posts it. The constructor copies
 * title, message, channel, icons, sound, badge, group and a developer payload into the inherited
 * fields. show consults the delegate and the should-show listener, ensures the channel, stores the
 * message with its group in WorkProgressDaoImpl, and posts either a group notification or a single
 * one under the tag mrgs.notification.local. createCustomView reads custom layouts in two extra
 * formats, one by resource names and one by numeric ids, while applyGroupCounter and
 * buildGroupNotification read the stored group messages back.
 */
package games.my.mrgs.notifications.internal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import callbacks.ShouldShowHandler;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSMetrics;
import games.my.mrgs.MRGService;
import games.my.mrgs.notifications.MRGSNotificationCenter;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.MRGSPushNotificationHandler;
import games.my.mrgs.notifications.NotificationCenterCompat;
import games.my.mrgs.utils.MRGSJson;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import androidx.core.app.NotificationCompat;

import ru.evtatia.sdk.two_fa.net.ResourceIds;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.UnquoteBraces;

import util.StringUtils;

public final class LocalNotification extends BaseNotification {

	public final Intent intent;

	public final String groupTitle;
	public final String groupMessage;
	/**
	 * View id of a counter TextView in the custom layout; 0 means none, and buildGroupNotification
	 * then uses the inbox style.
	 */
	public int groupCounterId = 0;

	/**
	 * Notifications with the same groupId share stored messages and the same delete intent request
	 * code.
	 */
	public int groupId = 0;

	public final String developerPayload;
	public final MRGSMap payload;

	public LocalNotification(Context context, Intent intent) {
		super(context);

		final int groupIdDef = 0;
		final int groupCounterIdDef = 0;

		this.intent = intent;

		// Local notifications start with lights and vibration off; these settings reach the
		// channel only when ensureChannel creates it.
		lightsEnabled = false;
		vibrationEnabled = false;

		notificationId = intent.getIntExtra("MRGSNotificationId", 0);
		groupId = intent.getIntExtra("MRGSNotificationGroupId", groupIdDef);

		title = intent.getStringExtra("MRGSNotificationTitle");
		message = intent.getStringExtra("MRGSNotificationMessage");

		String fcid = intent.getStringExtra("MRGSLargeNotificationChannelId");
		if (fcid != null) {
			channelId = fcid;
		}
		String fcname = intent.getStringExtra("MRGSLargeNotificationChannelName");
		if (fcname != null) {
			channelName = fcname;
		}
		String fcgroupid = intent.getStringExtra("MRGSLargeNotificationChannelGroupId");
		if (fcgroupid != null) {
			channelGroupId = fcgroupid;
		}
		String fcgroupname = intent.getStringExtra("MRGSLargeNotificationChannelGroupName");
		if (fcgroupname != null) {
			channelGroupName = fcgroupname;
		}
		// The default -1000 keeps visibility unset, matching the sentinel in BaseNotification.
		visibility = intent.getIntExtra("MRGSLargeNotificationChannelVisibility", -1000);

		// The named icon extra takes precedence and is resolved to a drawable id; the numeric
		// extra is read only when the named one is absent, and an empty name leaves the icon at 0.
		if (intent.hasExtra("mrgs.notification.icon_small")) {
			String iconName = intent.getStringExtra("mrgs.notification.icon_small");
			if (StringUtils.isNotEmpty(iconName)) {
				smallIcon = ResourceIds.getDrawableId(context, iconName);
			}
		} else {
			smallIcon = intent.getIntExtra("MRGSNotificationIcon", 0);
		}
		if (intent.hasExtra("mrgs.notification.icon_large")) {
			String iconName = intent.getStringExtra("mrgs.notification.icon_large");
			if (StringUtils.isNotEmpty(iconName)) {
				largeIcon = ResourceIds.getDrawableId(context, iconName);
			}
		} else {
			largeIcon = intent.getIntExtra("MRGSLargeNotificationIcon", 0);
		}

		sound = intent.getStringExtra("MRGSNotificationSound");

		groupTitle = intent.getStringExtra("MRGSNotificationGroupTitle");
		groupMessage = intent.getStringExtra("MRGSNotificationGroupMessage");

		badgeNumber = intent.getIntExtra("MRGSNotificationBadgeNumber", 0);

		// Same precedence as the icons: the named view id is used when present, the numeric extra
		// otherwise.
		if (intent.hasExtra("mrgs.notification.custom.group_counter_id")) {
			String counterId = intent.getStringExtra("mrgs.notification.custom.group_counter_id");
			if (StringUtils.isNotEmpty(counterId)) {
				groupCounterId = ResourceIds.getViewId(context, counterId);
			}
		} else {
			groupCounterId = intent.getIntExtra("MRGSNotificationCustomGroupCounterId", groupCounterIdDef);
		}

		developerPayload = intent.getStringExtra("MRGSNotificationDeveloperPayload");
		MRGSMap payload = null;
		// If the payload does not parse as given, a second parse runs on the text from
		// UnquoteBraces.unquoteBraces; if both fail it becomes an empty map, so payload is never
		// null.
		if (developerPayload != null) {
			payload = MRGSJson.mapWithString(developerPayload);

			if (payload == null) {
				final String stringWithOutBrackets = UnquoteBraces.unquoteBraces(developerPayload);
				payload = MRGSJson.mapWithString(stringWithOutBrackets);
			}
		}

		if (payload == null) {
			payload = new MRGSMap();
		}

		this.payload = payload;
	}

	/*
	 * Click notification handler
	 */
	@Override
	public final PendingIntent createClickIntent() {
		final Context ctx = context;
		final Intent intent = new Intent(ctx, MRGSGNotificationClickHandlerActivity.class);

		intent.putExtra("MRGSNotificationTitle", title);
		intent.putExtra("MRGSNotificationMessage", message);
		intent.putExtra("MRGSNotificationId", notificationId);

		intent.putExtra("MRGSNotificationGroupId", groupId);

		intent.putExtra("MRGSNotificationIsLocal", true);

		if (developerPayload != null) {
			intent.putExtra("MRGSNotificationDeveloperPayload", developerPayload);
		}

		// CLEAR_TOP with SINGLE_TOP reuses a running handler activity instead of stacking a new
		// one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// The request code is notificationId + 1000, so id 5 gets 1005 and each id has its own
		// PendingIntent; FLAG_UPDATE_CURRENT replaces the extras of an existing one with that
		// code.
		return PendingIntent.getActivity(ctx, notificationId + 1000,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/*
	 * Notification custom view
	 */

	@Override
	public final RemoteViews createCustomView() {
		final Intent intent = this.intent;
		final Context context = this.context;

		// Name-based extras are checked first; the numeric form is read only when the name-based
		// layout extra is absent.
		if (intent.hasExtra("mrgs.notification.custom.view_id")) {
			// Add/Change layout

			final String layoutName = intent.getStringExtra("mrgs.notification.custom.view_id");
			if (StringUtils.isEmpty(layoutName)) {
				return null;
			}

			int resId = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
			if (resId == 0) {
				return null;
			}

			final RemoteViews view = new RemoteViews(context.getPackageName(), resId);

			// Change images

			final String customImage = intent.getStringExtra("mrgs.notification.custom.image");
			if (!StringUtils.isEmpty(customImage)) {
				MRGSMap customImageNames = MRGSJson.mapWithString(customImage);

				if (customImageNames != null && !customImageNames.isEmpty()) {
					for (MRGSMap.Entry<Object, Object> entry : customImageNames.entrySet()) {
						final String key = (String) entry.getKey();
						final int imageIdentifier = ResourceIds.getViewId(context, key);
						if (imageIdentifier == 0) {
							continue;
						}

						final String value = (String) entry.getValue();

						resId = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
						if (resId == 0) {
							continue;
						}

						view.setImageViewResource(imageIdentifier, resId);
					}
				}
			}

			// Change strings by resources

			final String customText = intent.getStringExtra("mrgs.notification.custom.text");
			if (!StringUtils.isEmpty(customText)) {
				MRGSMap customTextNames = MRGSJson.mapWithString(customText);

				if (customTextNames != null && !customTextNames.isEmpty()) {
					for (MRGSMap.Entry<Object, Object> entry : customTextNames.entrySet()) {
						final String key = (String) entry.getKey();
						final int textIdentifier = ResourceIds.getViewId(context, key);

						if (textIdentifier == 0) {
							break;
						}

						final String value = (String) entry.getValue();

						resId = context.getResources().getIdentifier(value, "string", context.getPackageName());

						if (resId == 0) {
							break;
						}

						view.setTextViewText(textIdentifier, context.getString(resId));
					}
				}
			}

			// Change strings

			final String customTextAsStrings = intent.getStringExtra("mrgs.notification.custom.text_strings");
			if (!StringUtils.isEmpty(customTextAsStrings)) {
				MRGSMap customTextStrings = MRGSJson.mapWithString(customTextAsStrings);

				if (customTextStrings != null && !customTextStrings.isEmpty()) {
					for (MRGSMap.Entry<Object, Object> entry : customTextStrings.entrySet()) {
						final String key = (String) entry.getKey();

						final int textIdentifier = ResourceIds.getViewId(context, key);
						if (textIdentifier == 0) {
							break;
						}

						final String value = (String) entry.getValue();

						view.setTextViewText(textIdentifier, value);
					}
				}
			}

			applyGroupCounter(view);

			return view;

		} else if (intent.hasExtra("MRGSNotificationCustomViewId")) {
			// Numeric form: JSON keys are view ids written as strings, parsed with
			// Integer.parseInt, and values are integer resource ids read by an Integer cast.
			int layoutId = intent.getIntExtra("MRGSNotificationCustomViewId", 0);
			if (layoutId != 0) {
				final RemoteViews view = new RemoteViews(context.getPackageName(), layoutId);

				// Change images

				String customImageNamesStr = intent.getStringExtra("MRGSNotificationCustomImage");
				if (!TextUtils.isEmpty(customImageNamesStr)) {
					MRGSMap customImageNames = MRGSJson.mapWithString(customImageNamesStr);
					for (MRGSMap.Entry<Object, Object> entry : customImageNames.entrySet()) {
						int imageIdentifier = Integer.parseInt((String) entry.getKey());
						int imageRes = (Integer) entry.getValue();
						view.setImageViewResource(imageIdentifier, imageRes);
					}
				}

				// Change strings by resources

				String customTextNamesStr = intent.getStringExtra("MRGSNotificationCustomText");
				if (!TextUtils.isEmpty(customTextNamesStr)) {
					MRGSMap customTextNames = MRGSJson.mapWithString(customTextNamesStr);
					for (MRGSMap.Entry<Object, Object> entry : customTextNames.entrySet()) {
						String textKey = (String) entry.getKey();
						int stringRes = (Integer) entry.getValue();

						String customText = context.getResources().getString(stringRes);
						view.setTextViewText(Integer.parseInt(textKey), customText);
					}
				}

				// Change strings

				String customTextStringsStr = intent.getStringExtra("MRGSNotificationCustomTextStrings");
				if (!TextUtils.isEmpty(customTextStringsStr)) {
					MRGSMap customTextStrings = MRGSJson.mapWithString(customTextStringsStr);
					for (MRGSMap.Entry<Object, Object> entry : customTextStrings.entrySet()) {
						String textKey = (String) entry.getKey();
						String customText = (String) entry.getValue();
						view.setTextViewText(Integer.parseInt(textKey), customText);
					}
				}

				applyGroupCounter(view);

				return view;
			}
		}

		return null;
	}

	/*
	 * Group notification with more than one message. Lists up to six messages,
	 * the rest are summed up in the summary text
	 */

	public final Notification buildGroupNotification() {
		// With a counter view the group shows as a normal notification, and its custom view
		// carries the count through applyGroupCounter.
		if (groupCounterId != 0) {
			return buildNotification();
		}

		// Uses the group title and message; the BigTextStyle that buildBaseNotification sets is
		// replaced by the inbox style.
		NotificationCompat.Builder builder = buildBaseNotification(groupTitle, groupMessage);

		NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
		builder.setStyle(style);

		final WorkProgressDaoImpl holder = WorkProgressDaoImpl.getInstance(context);
		final List<String> groupMessages = holder.getGroupMessages(groupId);

		int moreCounter = 0;
		// Indexes 0 to 5 become lines, six at most, and the rest are only counted: 9 stored
		// messages give six lines and the summary "+3 more". A null message under index 6 adds no
		// line but still takes its slot.
		for (int i = 0, l = groupMessages.size(); i < l; i++) {
			if (i > 5) {
				moreCounter++;
				continue;
			}

			String message = groupMessages.get(i);
			if (message != null) {
				style.addLine(message);
			}
		}

		if (moreCounter > 0) {
			style.setSummaryText("+" + moreCounter + " more");
		}

		Notification notification = builder.build();
		// FLAG_AUTO_CANCEL is set on the built notification as well as through setAutoCancel in
		// the builder.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		return notification;
	}

	public final MRGSPushNotification toPushNotification() {
		MRGSPushNotification push = MRGSPushNotification.create(message, notificationId, new Date());
		push.setTitle(title);
		// Resource ids are turned back into entry names for the push object.
		push.setIcon(ResourceIds.getResourceEntryName(context, smallIcon));
		push.setLargeIcon(ResourceIds.getResourceEntryName(context, largeIcon));
		push.setChannelId(channelId);
		push.setChannelName(channelName);
		push.setChannelGroupId(channelGroupId);
		push.setChannelGroupName(channelGroupName);
		push.setBadgeNumber(badgeNumber);
		push.setSound(sound);
		push.setVisibility(visibility);
		push.setDeveloperPayload(payload);
		return push;
	}

	/*
	 * Delete intent
	 */

	public final PendingIntent createDeleteIntent() {
		final Context context = this.context;
		final Intent intent = new Intent(context, MRGSDeleteNotificationReceiver.class);
		intent.setAction("games.my.mrgs.intent.action.DELETE_NOTIFICATION");
		intent.putExtra("group_id", groupId);

		// Request code groupId with FLAG_CANCEL_CURRENT replaces any earlier delete intent for the
		// group with a new one carrying group_id.
		return PendingIntent.getBroadcast(context, groupId, intent, PendingIntent.FLAG_CANCEL_CURRENT|PendingIntent.FLAG_IMMUTABLE);
	}

	/*
	 * Group counter
	 */

	public final void applyGroupCounter(RemoteViews view) {
		if (groupCounterId != 0) {
			final WorkProgressDaoImpl holder = WorkProgressDaoImpl.getInstance(context);
			List<String> groupMessages = holder.getGroupMessages(groupId);

			// The count appears only when the group holds more than one message; otherwise the
			// counter view is hidden.
			if (groupMessages.size() > 1) {
				view.setTextViewText(groupCounterId, String.valueOf(groupMessages.size()));
				view.setViewVisibility(groupCounterId, View.VISIBLE);
			} else {
				view.setViewVisibility(groupCounterId, View.GONE);
			}
		}
	}

	/*
	 * Show
	 */

	public final void show() {
		final int groupId = this.groupId;
		final Context context = this.context;
		MRGSNotificationCenter instance = MRGSNotificationCenter.getInstance();

		// A notification no longer registered in the center is not shown; this return comes before
		// the try, so removeLocalPush does not run for it.
		if (instance.getLocalPush(notificationId) == null) {
			return;
		}

		try {
			// The delegate hears about every registered local notification, whether or not it is
			// then shown.
			final MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate = instance.getLocalDelegate();
			if (delegate != null) {
				delegate.receivedNotification(notificationId, title, message, payload, true);
			}

			boolean shouldShow;
			NotificationCenterCompat shouldShowListener = MRGSNotificationCenter.getInstance().getOnShouldShowListener();
			if (shouldShowListener != null) {
				MRGSPushNotification push = toPushNotification();
				shouldShow = ((ShouldShowHandler) shouldShowListener).handleNotification(push, false);
			} else {
				// foreground: do not show push
				shouldShow = !MRGService.getInstance().isAppActive();
			}

			if (shouldShow) {
				ensureChannelGroup();
				ensureChannel();

				final WorkProgressDaoImpl holder = WorkProgressDaoImpl.getInstance(context);

				// The message is stored before building so the group message list and counter
				// already include this notification.
				holder.saveNotification(groupId, notificationId, payload, message);

				final String nmTag = "mrgs.notification.local";
				Notification nm;

				// When the holder's groups table has groupId, the group notification is posted
				// under the id the holder keeps for that group, so each new message replaces the
				// same entry; otherwise the single notification uses its own notificationId.
				if (((Hashtable) holder.groups).containsKey(groupId)) {
					int groupNotificationId = holder.getNotificationId(groupId);
					nm = buildGroupNotification();
					nm.deleteIntent = createDeleteIntent();

					NotificationManager nmi = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					nmi.notify(nmTag, groupNotificationId, nm);
				} else {
					nm = buildNotification();
					nm.deleteIntent = createDeleteIntent();

					NotificationManager nmi = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					nmi.notify(nmTag, notificationId, nm);
				}

				// The metric is recorded only after a notification has been posted.
				MRGSMetrics.addMetric(-6, 1, 0, notificationId);
				MRGSLog.d("h".concat(" showNotification"));
			} else {
				MRGSLog.d("h".concat(" App is active. Local push will not be shown."));
			}
		} catch (Exception e) {
			// Exceptions are logged and then rethrown to the caller.
			MRGSLog.error(e);
			throw e;
		} finally {
			// Runs whether the notification was shown, skipped by the listener or failed, so the
			// same local push is not shown twice.
			MRGSNotificationCenter.getInstance().removeLocalPush(notificationId);
		}
	}

}
