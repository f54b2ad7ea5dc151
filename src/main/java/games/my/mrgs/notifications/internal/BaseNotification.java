/*
 * Holds the settings of one notification and turns them into an Android Notification through
 * NotificationCompat. Subclasses fill the public fields and supply the click intent and an
 * optional custom view. LocalNotification.show calls ensureChannelGroup and ensureChannel before
 * posting, so the channel named by channelId exists with the group, lights, vibration and sound
 * set here. buildNotification takes the plain path through buildBaseNotification when richContent
 * is null. Otherwise it reads collapsed and expanded layouts, a big picture and the style code
 * from richContent, and fills each layout through buildCustomView.
 */
package games.my.mrgs.notifications.internal;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;


import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.notifications.MRGSNotificationCenter;
import games.my.mrgs.notifications.MRGSNotificationChannel;
import games.my.mrgs.notifications.MRGSNotificationChannelGroup;

import androidx.core.app.NotificationCompat;

import ru.evtatia.sdk.two_fa.net.ResourceIds;

import util.StringUtils;

public abstract class BaseNotification {

	public final Context context;

	public int notificationId;

	public String title;
	public String message;

	/**
	 * These channel and group defaults stay in effect unless a subclass overrides them;
	 * ensureChannel creates the channel under channelGroupId.
	 */
	public String channelId = "MRGS_DEFAULT_CHANNEL";
	public String channelName = "Default";

	public String channelGroupId = "MRGS_DEFAULT_CHANNEL_GROUP";
	public String channelGroupName = "Default";

	public int badgeNumber = 0;
	public String sound = null;

	public boolean lightsEnabled = true;
	public boolean vibrationEnabled = true;

	/**
	 * -1000 marks visibility as unset, and only other values reach setVisibility; the value 1
	 * (public) also makes buildBaseNotification attach a public version.
	 */
	public int visibility = -1000;

	/**
	 * 0 means no icon. A smallIcon of 0 skips setSmallIcon, while largeIcon is always decoded and
	 * a null bitmap leaves the large icon unset.
	 */
	public int smallIcon = 0;
	public int largeIcon = 0;

	public MRGSMap richContent = null;
	/**
	 * Style code read by buildNotification: 2 is big picture, 3 is decorated custom view, and any
	 * other value is big text.
	 */
	public int style = 1;

	public BaseNotification(Context context) {
		this.context = context;
	}

	public abstract PendingIntent createClickIntent();

	public abstract RemoteViews createCustomView();

	/**
	 * Creates the group only when the notification center reports it absent, so repeated calls
	 * just log; the group must exist before a channel that names it is created.
	 */
	public final void ensureChannelGroup() {
		final MRGSNotificationCenter instance = MRGSNotificationCenter.getInstance();
		final String groupId = channelGroupId;
		final Context context = this.context;

		if (!instance.isNotificationGroupExists(context, groupId)) {
			final MRGSNotificationChannelGroup channelGroup =
					new MRGSNotificationChannelGroup(channelGroupId, channelGroupName);

			instance.createNotificationChannelGroup(context, channelGroup);
			MRGSLog.d("i notification group created: " + channelGroupId);
		} else {
			MRGSLog.d("i notification group exists: " + channelGroupId);
		}
	}

	public final void ensureChannel() {
		final MRGSNotificationCenter instance = MRGSNotificationCenter.getInstance();
		final String channelId = this.channelId;
		final Context context = this.context;

		// Lights, vibration and sound are applied only when the channel is first created; this
		// method leaves an existing channel with this id unchanged.
		if (!instance.isNotificationChannelExists(context, channelId)) {
			final MRGSNotificationChannel channel = new MRGSNotificationChannel(channelId, channelName);
			channel.setGroup(channelGroupId);
			channel.enableLights(lightsEnabled);
			channel.enableVibration(vibrationEnabled);

			// A null or empty sound leaves the channel's sound unset.
			if (!StringUtils.isEmpty(sound)) {
				channel.setSound(sound);
			}

			instance.createNotificationChannel(context, channel);
			MRGSLog.d("i notification channel created: " + channelId);
		} else {
			MRGSLog.d("i notification channel exists: " + channelId);
		}
	}

	public final Notification buildNotification() {
		final MRGSMap notification = richContent;
		final String title = this.title;
		String message = this.message;

		Notification nm;

		// Without rich content the result is exactly buildBaseNotification's, including its custom
		// view and public-version handling.
		if (notification == null) { // default notification
			NotificationCompat.Builder builder = buildBaseNotification(title, message);
			nm = builder.build();
			return nm;
		}

		final String channelId = this.channelId;
		final Context context = this.context;
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

		// share Ui properties to build

		builder.setContentTitle(title);
		builder.setTicker(title);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentIntent(createClickIntent());
		builder.setAutoCancel(true);

		if (smallIcon != 0) {
			builder.setSmallIcon(smallIcon);
		}
		Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), largeIcon);
		if (iconBitmap != null) {
			builder.setLargeIcon(iconBitmap);
		}

		if (badgeNumber > 0) {
			builder.setNumber(badgeNumber);
		}

		int defaults = (vibrationEnabled) ? Notification.DEFAULT_VIBRATE : 0;
		if (visibility != -1000) {
			builder.setVisibility(visibility);
		}

		boolean shouldIgnoreSound = sound == null || sound.equals("default");
		if (shouldIgnoreSound) {
			defaults |= Notification.DEFAULT_SOUND;
		} else { // append raw sound
			Uri soundUri = Uri.parse("android.resource://"+context.getPackageName()+"/raw/"+sound);
			builder.setSound(soundUri);
		}

		builder.setDefaults(defaults);

		// Each layout map may hold message, layout, images, title_view and text_view entries; the
		// casts expect nested maps and strings.
		MRGSMap collapsedLayout = (MRGSMap) notification.get("collapsed");
		MRGSMap expandedLayout = (MRGSMap) notification.get("expanded");

		if (collapsedLayout != null) {
			final String collapsedMessage = (String) collapsedLayout.get("message");
			if (StringUtils.isNotEmpty(collapsedMessage)) {
				// The message override carries forward: when both layouts supply one, the expanded
				// message is the one later used as content text and big text.
				message = collapsedMessage;
			}
			final String customLayout = (String) collapsedLayout.get("layout");

			final RemoteViews collapsedView = buildCustomView(customLayout, collapsedLayout, title, message);
			if (collapsedView != null) {
				builder.setCustomContentView(collapsedView);
			}
		}

		if (expandedLayout != null) {
			final String expandedMessage = (String) expandedLayout.get("message");
			if (StringUtils.isNotEmpty(expandedMessage)) {
				message = expandedMessage;
			}
			final String customLayout = (String) expandedLayout.get("layout");

			final RemoteViews expandedView = buildCustomView(customLayout, expandedLayout, title, message);
			if (expandedView != null) {
				builder.setCustomBigContentView(expandedView);
			}
		}

		builder.setContentText(message);

		Bitmap bigPictureBitmap = null;
		// big_picture names a drawable; if it resolves to no id the bitmap stays null, and style 2
		// then shows a big-picture style without a picture.
		String bigPicture = (String) notification.get("big_picture");
		if (StringUtils.isNotEmpty(bigPicture)) {
			int resId = ResourceIds.getDrawableId(context, bigPicture);
			if (resId != 0) {
				bigPictureBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
			}
		}

		final int style = this.style;

		NotificationCompat.Style nstyle;
		switch (style) {
		case 2:
			NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
			if (bigPictureBitmap != null) {
				bigStyle.bigPicture(bigPictureBitmap);
				// Clearing the big large icon keeps the large icon out of the expanded picture
				// view.
				bigStyle.bigLargeIcon((android.graphics.Bitmap) null);
			}
			nstyle = bigStyle;
			break;

		case 3:
			// The decorated style wraps the custom content views set above in the system's
			// standard frame.
			nstyle = new NotificationCompat.DecoratedCustomViewStyle();
			break;

		default:
			final NotificationCompat.BigTextStyle naiveStyle = new NotificationCompat.BigTextStyle();
			naiveStyle.bigText(message);
			nstyle = naiveStyle;
			break;
		}

		builder.setStyle(nstyle);

		nm = builder.build();
		return nm;
	}

	/*
	 * Builds base notification
	 */
	public final NotificationCompat.Builder buildBaseNotification(String title, String message) {
		final String channelId = this.channelId;
		final Context context = this.context;
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setTicker(title);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentIntent(createClickIntent());
		builder.setAutoCancel(true);

		// Big text lets a long message show in full when the notification is expanded.
		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		style.bigText(message);
		builder.setStyle(style);

		if (smallIcon != 0) {
			builder.setSmallIcon(smallIcon);
		}
		Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), largeIcon);
		if (iconBitmap != null) {
			builder.setLargeIcon(iconBitmap);
		}

		if (badgeNumber > 0) {
			builder.setNumber(badgeNumber);
		}

		int defaults = (vibrationEnabled) ? Notification.DEFAULT_VIBRATE : 0;
		if (visibility != -1000) {
			builder.setVisibility(visibility);
		}

		boolean shouldIgnoreSound = sound == null || sound.equals("default");
		if (shouldIgnoreSound) {
			defaults |= Notification.DEFAULT_SOUND;
		} else { // append raw sound
			Uri soundUri = Uri.parse("android.resource://"+context.getPackageName()+"/raw/"+sound);
			builder.setSound(soundUri);
		}

		builder.setDefaults(defaults);

		// One custom view serves both collapsed and expanded states; apply inflates it once
		// against the context and the resulting View is not kept.
		RemoteViews customView = createCustomView();
		if (customView != null) {
			customView.apply(context, null);

			builder.setCustomContentView(customView);

			builder.setCustomBigContentView(customView);
		}

		// public visibility: the built notification also serves as the public version
		if (visibility == 1) {
			// build() here takes everything set so far, so the public version shows the same
			// content as the private one.
			Notification publicNotification = builder.build();
			builder.setPublicVersion(publicNotification);
		}

		return builder;
	}

	/**
	 * Returns null when layoutId is empty or names no layout in the app package; otherwise fills
	 * images and the title and text views that map names. Image entries map a view id name to a
	 * drawable name, and an entry where either does not resolve is skipped.
	 */
	public final RemoteViews buildCustomView(String layoutId, MRGSMap map, String title, String text) {
		if (StringUtils.isEmpty(layoutId)) {
			return null;
		}

		final Context context = this.context;
		final int resId = StringUtils.isEmpty(layoutId) || context == null ?
				0 : context.getResources().getIdentifier(layoutId, "layout", context.getPackageName());

		if (resId == 0) {
			return null;
		}

		final String packageName = context.getPackageName();
		RemoteViews customView = new RemoteViews(packageName, resId);

		// Change custom images

		MRGSMap images = (MRGSMap) map.get("images");
		if (images != null && !images.isEmpty()) {
			for (MRGSMap.Entry<Object, Object> item : images.entrySet()) {
				String imageName = (String) item.getKey();
				String value = (String) item.getValue();

				int itemId = StringUtils.getIdResourceId(context, imageName);
				int imageRes = StringUtils.isEmpty(value) ?
						0 : context.getResources().getIdentifier(value, "drawable", context.getPackageName());

				if (itemId != 0 && imageRes != 0) {
					customView.setImageViewResource(itemId, imageRes);
				}
			}
		}

		// Change texts

		String titleItemName = (String) map.get("title_view");
		// title_view and text_view name the TextViews to fill; a name that does not resolve leaves
		// the layout's own text in place.
		if (StringUtils.isNotEmpty(titleItemName)) {
			int resItemId = StringUtils.getIdResourceId(context, titleItemName);

			if (resItemId != 0) {
				customView.setTextViewText(resItemId, title);
			}
		}
		String messageItemName = (String) map.get("text_view");
		if (StringUtils.isNotEmpty(messageItemName)) {
			int resItemId = StringUtils.getIdResourceId(context, messageItemName);

			if (resItemId != 0) {
				customView.setTextViewText(resItemId, text);
			}
		}

		return customView;
	}

}
