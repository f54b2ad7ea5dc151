/*
 * Builds and runs the notification center: the constructor picks the small and large push icons,
 * loads two enabled flags, sends any delivery, click or error reports left in preferences,
 * restores saved local notifications and restarts them on a background thread. Local pushes are
 * scheduled as AlarmManager broadcasts to MRGSLocalNotificationReceiver, with every display detail
 * carried in Intent extras and the notification id used as the PendingIntent request code. Channel
 * and channel-group calls turn the SDK's own channel objects into system ones and back. Permission
 * methods check the POST_NOTIFICATIONS state and report it through the shared permission listener
 * holder, using a persisted "requested on start" flag so the prompt runs at most once per install.
 */
package games.my.mrgs.notifications.internal;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;


import compat.NotificationManagerWrapper;
import compat.PermissionCompat;
import http.HttpConfig;

import app.integration.IntegrationChecker;
import app.util2.AppUtils;
import app.util3.PushNotificationsKt;
import crypto.CipherUtils;
import app.tasks.TransferWorker;
import util.StringUtils;

import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.ReflectionHelper;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.notifications.MRGSNotificationCenter;
import games.my.mrgs.notifications.MRGSNotificationChannel;
import games.my.mrgs.notifications.MRGSNotificationChannelGroup;
import games.my.mrgs.notifications.MRGSNotificationPermissionListener;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.MRGSPushNotificationHandler;
import games.my.mrgs.notifications.NotificationCenterCompat;
import games.my.mrgs.notifications.PushNotificationDelegateWrapper;
import games.my.mrgs.notifications.PushNotificationGroupDelegateWrapper;
import games.my.mrgs.notifications.internal.exceptions.NotificationInvalidTimeException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationCenterImpl extends MRGSNotificationCenter {
  /**
   * Holds the two flags read by isNotificationsEnabled. The constructor sets both to true first
   * and then replaces them with persisted values.
   */
  public final NotificationsState notificationsState = new NotificationsState();
  /**
   * In-memory map from notification id to local notification, filled in the constructor.
   * removeLocalPush changes it and writes it back through localNotificationStore, using the map
   * itself as the lock.
   */
  public final ConcurrentHashMap<Integer, MRGSPushNotification> localNotifications = new ConcurrentHashMap<>();
  /**
   * Persists the local notifications; the constructor also uses it as a lock while reading the
   * legacy store and the encrypted cache file.
   */
  public final NotificationStorage localNotificationStore;
  public final Context context;
  /**
   * Small icon resource name. It is never null once the constructor returns, because the
   * constructor throws when no name can be found.
   */
  public final String pushIcon;
  /**
   * Large icon resource name. It falls back to pushIcon when no large icon is configured, so after
   * construction it is only null if reassigned.
   */
  public String pushIconLarge;
  /**
   * Read from service params. On Android 13 and later, when it is true, both enabled flags default
   * to false until a stored value exists.
   */
  public final boolean deferredPushStart;
  public final PushNotificationDelegateWrapper localDelegate;
  public final PushNotificationGroupDelegateWrapper localGroupDelegate;
  /**
   * Holder whose value field stores the NotificationCenterCompat set through
   * setOnShouldShowListener.
   */
  public final ShouldShowHolder onShouldShowHolder;
  /**
   * Receives each permission result. It is also wrapped in PostPermissionResultReceiver so that
   * the permission activity can report back to it.
   */
  public final PermissionListenerHolder notificationPermissionListener;

  /**
   * On Android 13 and later the first call starts a permission request and returns, leaving the
   * result to that request. Later calls, and every call on older versions, report the current
   * state to the listener straight away.
   */
  public void resolvePermissionState() {
    boolean isEnabled = false;
    // The flag is set inside requestNotificationsPermissions, so the request from here runs only
    // once per install.
    if (isTiramisuOrLater() && !CipherUtils.getBoolean("games.my.mrgs.notifications.post_permission_was_requested_on_start", false)) {
      requestNotificationsPermissions();
      return;
    } else {
      MRGSLog.d(isTiramisuOrLater() ? "Post notifications permission has already been requested on start." : "Request notification was skipped.");
    }

    // Before Android 13 there is no runtime permission, so the notification manager's app-wide
    // switch serves as the answer.
    if (!isTiramisuOrLater()) {
      isEnabled = areNotificationsEnabled(context);
    } else {
      isEnabled = PermissionCompat.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }
    notificationPermissionListener.onGrandNotificationsResult(isEnabled);
  }

  /**
   * Order matters here: icons must resolve before anything else, since a missing small icon throws
   * and aborts construction. Reports stored by earlier runs are then sent, and saved local
   * notifications are loaded last so the restart task sees the full map.
   */
  public NotificationCenterImpl(Context context,
                                MRGServiceParams serviceParams,
                                PushNotificationDelegateWrapper localDelegate,
                                ShouldShowHolder onShouldShowHolder,
                                PushNotificationGroupDelegateWrapper localGroupDelegate,
                                PermissionListenerHolder notificationPermissionListener) {
    // Both flags start as true so they hold a defined value even if a later step throws before the
    // persisted values are read.
    notificationsState.a = true;
    notificationsState.b = true;
    this.context = context;
    this.localDelegate = localDelegate;
    this.localGroupDelegate = localGroupDelegate;
    this.onShouldShowHolder = onShouldShowHolder;
    this.notificationPermissionListener = notificationPermissionListener;
    deferredPushStart = serviceParams.isDeferredPushStart();

    String icon = serviceParams.getPushIcon();
    String iconFromXml;
    try {
      // getString on a null metaData bundle (an app with no meta-data) throws, and the catch below
      // turns that into "no manifest icon".
      final ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      iconFromXml = app.metaData.getString("games.my.mrgs.notifications.small_notification_icon");
    } catch (Throwable ignored) {
      MRGSLog.d("MRGSNotification could not take small icon from manifest");
      iconFromXml = null;
    }
    // The manifest value wins but is not persisted. A params value is saved only when the manifest
    // has none. For example, params "ic_push" with no manifest entry is stored, so a later start
    // with empty params still reads back "ic_push".
    if (!StringUtils.isNullOrEmpty(iconFromXml)) {
      icon = iconFromXml;
    } else if (StringUtils.isNotEmpty(icon)) {
      CipherUtils.setString("MRGSPushNotifications.SMALL_ICON", icon);
    }

    if (StringUtils.isNullOrEmpty(icon)) {
      icon = CipherUtils.getString("MRGSPushNotifications.SMALL_ICON", null);
    }
    // Last resort: the entry name of the application's own launcher icon resource.
    if (StringUtils.isNullOrEmpty(icon)) {
      int appResId = context.getApplicationInfo().icon;
      icon = context.getResources().getResourceEntryName(appResId);
    }
    pushIcon = icon;
    String largePushIcon = serviceParams.getPushIconLarge();
    String largeIconFromXml;
    try {
      final ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      largeIconFromXml = app.metaData.getString("games.my.mrgs.notifications.large_notification_icon");
    } catch (Throwable ignored) {
      MRGSLog.d("MRGSNotification could not take large icon from manifest");
      largeIconFromXml = null;
    }
    if (!StringUtils.isNullOrEmpty(largeIconFromXml)) {
      largePushIcon = largeIconFromXml;
    } else if (StringUtils.isNotEmpty(largePushIcon)) {
      CipherUtils.setString("MRGSPushNotifications.LARGE_ICON", largePushIcon);
    }

    if (StringUtils.isNullOrEmpty(largePushIcon)) {
      largePushIcon = CipherUtils.getString("MRGSPushNotifications.LARGE_ICON", null);
    }

    pushIconLarge = largePushIcon;
    // With no large icon from the manifest, params or storage, the small icon is reused.
    if (StringUtils.isNullOrEmpty(pushIconLarge)) {
      pushIconLarge = pushIcon;
    }

    if (pushIcon == null) {
      IntegrationChecker.getInstance().addSdkProblem("MRGSNotification", "could not create push notification icon");
      MRGSLog.error("MRGSNotification could not create push notification icon");
    }

    // Stops construction so that scheduleLocalPush never runs without a small icon.
    if (pushIcon == null) {
      throw new IllegalStateException("Couldn't update NotificationCenter");
    }

    HttpConfig.setPlatform(serviceParams.getPlatform());
    HttpConfig.httpClient.init(context);
    // The default is true unless the device runs Android 13 or later and deferredPushStart is set.
    // For example, on API 33 with deferred start and nothing stored, both flags read false. A
    // stored value always overrides the default.
    notificationsState.a = CipherUtils.getBoolean("MRGSLocalPushService.STATE", !isTiramisuOrLater() || !deferredPushStart);

    notificationsState.b = CipherUtils.getBoolean("MRGSPushNotifications.STATE", !isTiramisuOrLater() || !deferredPushStart);

    // The key is removed before the report is sent, so a stored id is reported once even if
    // sending fails.
    if (AppUtils.getPushPreferences(context).contains("pending.notificationId")) {
      long pendingNotificationId = context.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE).getLong("pending.notificationId", 0);
      AppUtils.removePreference(context, "pending.notificationId");
      AppUtils.sendNotificationDelivered(context, pendingNotificationId);
    }

    // Same remove-then-send pattern for a stored click id.
    if (context.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE).contains("click.notificationId")) {
      long pendingNotificationId
          = context.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE).getLong("click.notificationId", 0);
      AppUtils.removePreference(context, "click.notificationId");
      AppUtils.sendPushClick(pendingNotificationId);
    }

    // An empty or unparsable stored error still gets reported, with a null JSON object; the key is
    // cleared either way.
    if (context.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE).contains("localNotificationErrorKey")) {
      final String error = context.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE).getString("localNotificationErrorKey", null);
      JSONObject json = null;
      try {
        if (!StringUtils.isNullOrEmpty(error)) {
          json = new JSONObject(error);
        }
      } catch (Exception e) {
        MRGSLog.error("v".concat(" couldn't read local notification show error, cause: "), e);
      }
      AppUtils.removePreference(context, "localNotificationErrorKey");
      AppUtils.reportLocalNotificationError(context, json);
    }

    if (context.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE).contains("remoteNotificationErrorKey")) {
      final String error = context.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE).getString("remoteNotificationErrorKey", null);
      JSONObject json = null;
      try {
        if (!StringUtils.isNullOrEmpty(error)) {
          json = new JSONObject(error);
        }
      } catch (Exception e) {
        MRGSLog.error("v".concat(" couldn't read remote notification show error, cause: "), e);
      }
      AppUtils.removePreference(context, "remoteNotificationErrorKey");
      AppUtils.reportRemoteNotificationError(context, json);
    }

    // Started on a background thread and not awaited; the constructor goes on at once.
    ThreadUtils.invokeInBackground(new TransferWorker(18));
    localNotificationStore = new NotificationStorage(context);
    Map<Integer, MRGSPushNotification> storedNotifications;
    // Locks the store object, so another user of the same lock cannot change the files while they
    // are read.
    synchronized (localNotificationStore) {
      storedNotifications = localNotificationStore.loadLegacyNotifications();
      // Legacy storage is used if it has any entries. The encrypted cache file is only read when
      // it is empty.
      if (storedNotifications.isEmpty()) {
        // Nothing cached yet: decrypt the persisted notification list
        storedNotifications = new LinkedHashMap<>();
        try {
          byte[] encrypted = StringUtils.readFile((String) localNotificationStore.cacheFilePath.getValue());
          // A missing or empty file leaves the map empty, so the no-notifications path below is
          // taken.
          if (encrypted != null && encrypted.length != 0) {
            String key = ReflectionHelper.decodeChars(ReflectionHelper.encodedKey);
            Charset charset = Charsets.UTF_8;
            byte[] keyBytes = key.getBytes(charset);
            byte[] decrypted = CipherUtils.decrypt(encrypted, keyBytes, true);
            if (decrypted != null && decrypted.length != 0) {
              JSONArray array = new JSONArray(new String(decrypted, charset));
              int length = array.length();
              // Each array element is parsed on its own, so one bad entry is logged and skipped
              // while the rest still load.
              for (int i = 0; i < length; i++) {
                try {
                  MRGSPushNotification notification = MRGSPushNotification.create(array.getJSONObject(i).toString());
                  // Keyed by id, so when two entries share an id the later one in the array
                  // replaces the earlier.
                  storedNotifications.put(notification.getId(), notification);
                } catch (Exception e) {
                  MRGSLog.error("MRGSNotification, couldn't parse notification, cause: ", e);
                }
              }
            }
          }
        } catch (Exception e) {
          MRGSLog.error("MRGSNotification, couldn't read local notifications, cause: ", e);
        }
      }
    }
    // Copying into the ConcurrentHashMap drops the file order kept by the LinkedHashMap; callers
    // iterating localNotifications see hash order.
    localNotifications.putAll(storedNotifications);

    if (localNotifications.isEmpty()) {
      MRGSLog.d("MRGSNotification no local notifications to restart");
    } else {
      MRGSLog.d("MRGSNotification restart local notifications, count: " + localNotifications.size());
      // Restarting runs off the calling thread with this instance, after localNotifications is
      // fully populated.
      ThreadUtils.invokeInBackground(new RestartTaskRunner(this));
    }
    ((BaseNotificationDiagnostics) IntegrationChecker.getSdk(NotificationDiagnostics.class)).markInitialized();
  }

  @Override
  public String getPushIcon() {
    return pushIcon;
  }

  @Override
  public String getPushLargeIcon() {
    return pushIconLarge;
  }

  @Override
  public boolean isNotificationsEnabled(final int type) {
    if (type == 2) {
      return notificationsState.a;
    }
    if (type == 3) {
      return notificationsState.b;
    }
    return notificationsState.a && notificationsState.b;
  }

  /**
   * Runs on a worker thread through AddLocalPushTask. It throws on missing icons, a disabled
   * type-2 flag or a time that is not in the future, and it schedules an alarm only after all
   * three checks pass.
   */
  public final void scheduleLocalPush(final MRGSPushNotification notification) throws NotificationInvalidTimeException {
    if (pushIcon == null || pushIconLarge == null) {
      throw new IllegalStateException("MRGSNotification module wasn't initialized properly");
    }

    if (!isNotificationsEnabled(2)) {
      throw new IllegalStateException("Local notifications are disabled");
    }

    final long millis = notification.getDate().getTime() * 1000;
    // The alarm time must be later than the current wall-clock time; equal counts as too early.
    if (millis <= System.currentTimeMillis()) {
      throw new NotificationInvalidTimeException("Notification time " + millis + " less than device time " + System.currentTimeMillis());
    }

    final int id = notification.getId();
    // The receiver gets everything it needs from extras, because the notification object itself is
    // not put in the intent.
    final Intent intent = new Intent(context, MRGSLocalNotificationReceiver.class);
    intent.putExtra("MRGSNotificationId", notification.getId());

    String title = notification.getTitle();
    // With no title, the package name is used unless the package manager can supply the
    // application label.
    if (title == null) {
      title = context.getPackageName();
      try {
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
          title = pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)).toString();
        }
      } catch (PackageManager.NameNotFoundException ignored) {
        Log.e("MRGService", ignored.getMessage(), ignored);
      }
    }

    intent.putExtra("MRGSNotificationTitle", title);
    intent.putExtra("MRGSNotificationMessage", notification.getMessage());
    intent.putExtra("mrgs.notification.icon_small", notification.getIcon());
    intent.putExtra("MRGSNotificationSound", notification.getSound());
    intent.putExtra("MRGSNotificationBadgeNumber", notification.getBadgeNumber());
    intent.putExtra("MRGSNotificationGroupId", notification.getGroupId());
    intent.putExtra("MRGSNotificationGroupMessage", notification.getGroupMessage());
    intent.putExtra("MRGSNotificationGroupTitle", notification.getGroupTitle());
    intent.putExtra("MRGSLargeNotificationChannelVisibility", notification.getVisibility());

    // Optional extras are added only when present, so the receiver must treat each missing key as
    // "not set".
    if (notification.getLargeIcon() != null) {
      intent.putExtra("mrgs.notification.icon_large", notification.getLargeIcon());
    }
    final MRGSMap devPayload = notification.getDeveloperPayload();
    if (devPayload != null && !devPayload.isEmpty()) {
      intent.putExtra("MRGSNotificationDeveloperPayload", devPayload.asJsonString());
    }

    // View ids are sent as resource entry names; an id that cannot be resolved adds no extra.
    final int customViewId = notification.getCustomViewId();
    final String customViewIdString = ru.evtatia.sdk.two_fa.net.ResourceIds.getResourceEntryName(context, customViewId);
    if (customViewIdString != null) {
      intent.putExtra("mrgs.notification.custom.view_id", customViewIdString);
    }

    final int groupCounterViewId = notification.getCustomGroupCounterId();
    final Resources resources = context.getResources();
    String groupCounterViewIdString = null;
    // An unknown counter id throws NotFoundException, which is swallowed so the push is still
    // scheduled without that extra.
    try {
      groupCounterViewIdString = resources.getResourceEntryName(groupCounterViewId);
    } catch (Resources.NotFoundException ignored) {
    }
    if (groupCounterViewIdString != null) {
      intent.putExtra("mrgs.notification.custom.group_counter_id", groupCounterViewIdString);
    }

    // Image and text maps are passed through resolveResourceNames before being serialized to JSON.
    final MRGSMap images = notification.getCustomImage();
    if (images.size() > 0) {
      intent.putExtra("mrgs.notification.custom.image", PushNotificationsKt.resolveResourceNames(context, images).asJsonString());
    }

    final MRGSMap customText = notification.getCustomText();
    if (customText.size() > 0) {
      intent.putExtra("mrgs.notification.custom.text", PushNotificationsKt.resolveResourceNames(context, customText).asJsonString());
    }

    final MRGSMap customTextStrings = notification.getCustomTextStrings();
    if (customTextStrings.size() > 0) {
      MRGSMap stringsWithNames;
      if (!customTextStrings.isEmpty()) {
        stringsWithNames = new MRGSMap();
        // Each key is turned into an int view id and then into its entry name. Entries whose view
        // cannot be found are logged and dropped, so the resulting map can be smaller than the
        // input.
        for (Map.Entry entry : customTextStrings.entrySet()) {
          final int viewId = PushNotificationsKt.toIntValue(entry.getKey());
          final String viewIdString = ru.evtatia.sdk.two_fa.net.ResourceIds.getResourceEntryName(context, viewId);
          if (viewIdString == null) {
            MRGSLog.error("MRGSNotification: Couldn't find view by id: " + entry.getKey());
            continue;
          }
          stringsWithNames.put(viewIdString, entry.getValue());
        }

      } else {
        stringsWithNames = customTextStrings;
      }
      intent.putExtra("mrgs.notification.custom.text_strings", stringsWithNames.asJsonString());
    }

    if (notification.getChannelId() != null) {
      intent.putExtra("MRGSLargeNotificationChannelId", notification.getChannelId());
    }
    if (notification.getChannelName() != null) {
      intent.putExtra("MRGSLargeNotificationChannelName", notification.getChannelName());
    }
    if (notification.getChannelGroupId() != null) {
      intent.putExtra("MRGSLargeNotificationChannelGroupId", notification.getChannelGroupId());
    }
    if (notification.getChannelGroupName() != null) {
      intent.putExtra("MRGSLargeNotificationChannelGroupName", notification.getChannelGroupName());
    }

    // FLAG_CANCEL_CURRENT with the notification id as the request code means scheduling an id
    // again cancels the earlier alarm's intent and replaces it.
    final int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    final PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id, intent, flags);
    final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // RTC uses wall-clock time and does not wake the device; the broadcast arrives once the device
    // is awake.
    alarmManager.set(AlarmManager.RTC, millis, alarmIntent);

    MRGSLog.d("MRGSNotification#addLocalPush success: " + notification.getId());
  }

  @Override
  public void addLocalPush(final MRGSPushNotification notification) {
    MRGSLog.function();
    ThreadUtils.invokeInBackground(new AddLocalPushTask(this, notification));
  }

  @Override
  public List<MRGSNotificationChannel> getNotificationChannels(final Context context) {
    MRGSLog.function();
    final NotificationManagerWrapper nm = new NotificationManagerWrapper(context);
    final List<android.app.NotificationChannel> channels = nm.notificationManager.getNotificationChannels();
    final List<MRGSNotificationChannel> result = new ArrayList<>(channels.size());
    for (android.app.NotificationChannel entry : channels) {
      final String title = entry.getName() != null ? (entry.getName().toString()) : ("");
      final MRGSNotificationChannel channel = new MRGSNotificationChannel(entry.getId(), title, entry.getImportance());
      channel.setDescription(entry.getDescription());
      channel.setGroup(entry.getGroup());
      channel.enableVibration(entry.shouldVibrate());
      channel.enableLights(entry.shouldShowLights());

      if (entry.getSound() != null) {
        channel.setSound(entry.getSound().toString());
      } else {
        channel.setSound("");
      }
      result.add(channel);
    }
    return result;
  }

  @Override
  public void createNotificationChannel(final Context context, final MRGSNotificationChannel channel) {
    MRGSLog.function();

    final int importance = channel.getImportance();
    // The channel's id, name and importance are fixed at creation. The description is copied only
    // when it is non-empty.
    final android.app.NotificationChannel systemChannel = new android.app.NotificationChannel(channel.getId(), channel.getName(), importance);
    if (!StringUtils.isNullOrEmpty(channel.getDescription())) {
      systemChannel.setDescription(channel.getDescription());
    }
    systemChannel.enableLights(channel.shouldShowLights());
    // Light color is always blue, whatever the SDK channel holds.
    systemChannel.setLightColor(Color.BLUE);
    systemChannel.enableVibration(channel.shouldVibrate());
    systemChannel.setGroup(channel.getGroup());

    if (!StringUtils.isNullOrEmpty(channel.getSound())) {
      AudioAttributes attributes = new AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .build();
      systemChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + channel.getSound()), attributes);
    }

    MRGSLog.vp("MRGSNotification createNotificationChannel: " + channel.toString());
    final NotificationManagerWrapper nm = new NotificationManagerWrapper(context);
    nm.notificationManager.createNotificationChannel(systemChannel);
  }

  @Override
  public void deleteNotificationChannel(final Context context, final String channelId) {
    MRGSLog.function();
    final NotificationManagerWrapper nm = new NotificationManagerWrapper(context);
    nm.notificationManager.deleteNotificationChannel(channelId);
  }

  @Override
  public List<MRGSNotificationChannelGroup> getNotificationChannelGroups(final Context context) {
    MRGSLog.function();
    final NotificationManagerWrapper nm = new NotificationManagerWrapper(context);
    final List<android.app.NotificationChannelGroup> channelGroups = nm.notificationManager.getNotificationChannelGroups();

    final List<MRGSNotificationChannelGroup> result = new ArrayList<>(channelGroups.size());
    for (android.app.NotificationChannelGroup group : channelGroups) {
      final String title = group.getName() != null ? (group.getName().toString()) : ("");
      result.add(new MRGSNotificationChannelGroup(group.getId(), title));
    }
    return result;
  }

  @Override
  public void createNotificationChannelGroup(final Context context, final MRGSNotificationChannelGroup channelsGroup) {
    MRGSLog.function();
    final android.app.NotificationChannelGroup group = new android.app.NotificationChannelGroup(channelsGroup.getId(), channelsGroup.getName());
    MRGSLog.vp("MRGSNotification createNotificationChannelsGroup: " + channelsGroup.toString());
    final NotificationManagerWrapper nm = new NotificationManagerWrapper(context);
    nm.notificationManager.createNotificationChannelGroup(group);
  }

  @Override
  public void deleteNotificationChannelGroup(final Context context, final String channelGroupId) {
    MRGSLog.function();
    final NotificationManagerWrapper nm = new NotificationManagerWrapper(context);
    nm.notificationManager.deleteNotificationChannelGroup(channelGroupId);
  }

  @Override
  public boolean isNotificationChannelExists(Context applicationContext, String channelId) {
    final List<MRGSNotificationChannel> channels = getNotificationChannels(applicationContext);
    for (MRGSNotificationChannel channel : channels) {
      if (channel.getId().equals(channelId)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isNotificationGroupExists(Context applicationContext, String groupId) {
    final List<MRGSNotificationChannelGroup> groups = getNotificationChannelGroups(applicationContext);
    for (MRGSNotificationChannelGroup group : groups) {
      if (group.getId().equals(groupId)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void removeLocalPush(int id) {
    MRGSLog.function();

    // Locks the map so that removing the entry and caching the result happen together.
    synchronized (localNotifications) {
      try {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, MRGSLocalNotificationReceiver.class);
        // PendingIntent matching ignores extras, so this plain intent with the same receiver and
        // request code id matches the one scheduled in scheduleLocalPush.
        final int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        alarmManager.cancel(PendingIntent.getBroadcast(context, id, intent, flags));

        if (localNotifications.remove(id) != null) {
          localNotificationStore.cacheNotifications(localNotifications);
        }

        MRGSLog.d("MRGSNotification notification was removed:  " + id);
      } catch (Throwable e) {
        // Any failure, including a failed cache write, is logged and not passed to the caller.
        MRGSLog.error("MRGSNotification couldn't remove notification, cause: ", e);
      }
    }
  }

  @Override
  public void enableNotifications(int type) {
    MRGSLog.d("MRGSNotification enableNotifications with type: " + type);
    // If permission is missing and was never requested at startup, a request is started first. The
    // flag below is set whether or not permission is later granted.
    if (PermissionCompat.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        && !CipherUtils.getBoolean("games.my.mrgs.notifications.post_permission_was_requested_on_start", false)) {
      resolvePermissionState();
    }
    notificationsState.a(type, true);
  }

  @Override
  public void disableNotifications(int type) {
    MRGSLog.d("MRGSNotification disableNotifications with type: " + type);
    // Only the stored flag changes here; alarms already scheduled are left in place.
    notificationsState.a(type, false);
  }

  public static boolean isTiramisuOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
  }

  @Override
  public void requestNotificationsPermissions() {
    if (!isTiramisuOrLater()) {
      MRGSLog.d("Request notification was skipped.");
      notificationPermissionListener.onGrandNotificationsResult(areNotificationsEnabled(context));
      return;
    }

    final int permissionState = PermissionCompat.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS);
    // The permission is already granted, so the listener is told the current state and no prompt
    // is shown.
    if (permissionState == PackageManager.PERMISSION_GRANTED) {
      MRGSLog.d("Post notifications permission has already granted");
      boolean isEnabled = false;
      if (!isTiramisuOrLater()) {
        isEnabled = areNotificationsEnabled(context);
      } else {
        isEnabled = PermissionCompat.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
      }
      notificationPermissionListener.onGrandNotificationsResult(isEnabled);
      return;
    }

    int targetSdkVersion;
    try {
      targetSdkVersion = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion;
    } catch (PackageManager.NameNotFoundException e) {
      MRGSLog.vp("DeviceUtils#getTargetVerion exception: " + e);
      // If the package cannot be found, the target SDK counts as 0, which takes the lower-target
      // branch below.
      targetSdkVersion = 0;
    }

    if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
      final Activity activity = MRGService.getInstance().getCurrentActivity();
      // With no foreground activity nothing is started, the listener is not called and the
      // requested flag stays unset, so a later call can try again.
      if (activity == null) {
        MRGSLog.d("Failed to request post notifications permission because current activity is null");
        return;
      }

      MRGSLog.d("Requesting post notifications permission");
      // The flag is written before the activity starts, so resolvePermissionState will not start
      // another request on a later launch.
      if (!CipherUtils.getBoolean("games.my.mrgs.notifications.post_permission_was_requested_on_start", false)) {
        CipherUtils.setBoolean("games.my.mrgs.notifications.post_permission_was_requested_on_start", true);
      }
      // The result receiver is passed as a Parcelable extra so the permission activity can send
      // its result back to the listener.
      PostPermissionResultReceiver resultReceiver = new PostPermissionResultReceiver(notificationPermissionListener);
      final Bundle bundle = new Bundle();
      bundle.putParcelable("post_notifications_result_receiver", resultReceiver);
      final Intent intent = new Intent(activity, PostPermissionActivity.class);
      intent.putExtras(bundle);
      activity.startActivity(intent);
    } else {
      // An app targeting below Android 13 cannot request the permission itself; the system asks
      // when the app creates its first notification channel, which is why the default channel is
      // created here.
      CipherUtils.setBoolean("games.my.mrgs.notifications.post_permission_was_requested_on_start", true);
      if (!isNotificationGroupExists(context, "MRGS_DEFAULT_CHANNEL_GROUP")) {
        MRGSNotificationChannelGroup defaultGroup = new MRGSNotificationChannelGroup("MRGS_DEFAULT_CHANNEL_GROUP", "Default");
        createNotificationChannelGroup(context, defaultGroup);
        MRGSLog.d("MRGSNotification#startRequestNotificationPermission: notification group created");
      } else {
        MRGSLog.d("MRGSNotification#startRequestNotificationPermission: notification group exists");
      }

      if (!isNotificationChannelExists(context, "MRGS_DEFAULT_CHANNEL")) {
        MRGSNotificationChannel channel = new MRGSNotificationChannel("MRGS_DEFAULT_CHANNEL", "Default");
        // The channel is placed in the default group, which is created just above if it did not
        // already exist.
        channel.setGroup("MRGS_DEFAULT_CHANNEL_GROUP");
        createNotificationChannel(context, channel);
        MRGSLog.d("MRGSNotification#startRequestNotificationPermission: notification channel created");
      } else {
        MRGSLog.d("MRGSNotification#startRequestNotificationPermission: notification channel exists");
      }
    }
  }

  @Override
  public boolean areNotificationsEnabled(final Context context) {
    return new NotificationManagerWrapper(context).notificationManager.areNotificationsEnabled();
  }

  @Override
  public MRGSNotificationPermissionListener getNotificationPermissionListener() {
    return notificationPermissionListener;
  }

  @Override
  public void setNotificationPermissionListener(MRGSNotificationPermissionListener listener) {
    notificationPermissionListener.setNotificationPermissionListener(listener);
  }

  @Override
  public MRGSNotificationSettings getNotificationSettings() {
    MRGSNotificationSettings.AuthorizationStatus status = MRGSNotificationSettings.AuthorizationStatus.NOT_DETERMINED;
    boolean shouldShowRequest = false;
    if (isTiramisuOrLater()) {
      // This flag is read here and written elsewhere. It tells a denial apart from "never asked".
      final boolean shown = CipherUtils.getBoolean("post_notification_request_was_show", false);
      boolean enabled = false;
      if (!isTiramisuOrLater()) {
        enabled = areNotificationsEnabled(context);
      } else {
        enabled = PermissionCompat.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
      }

      if (enabled) {
        status = MRGSNotificationSettings.AuthorizationStatus.AUTHORIZED;
        shouldShowRequest = false;
      } else if (shown) {
        status = MRGSNotificationSettings.AuthorizationStatus.DENIED;
        final Activity activity = MRGService.getInstance().getCurrentActivity();
        final boolean shouldShow = activity != null && PermissionCompat.shouldShowRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
        shouldShowRequest = shouldShow;
      } else {
        shouldShowRequest = true;
        status = MRGSNotificationSettings.AuthorizationStatus.NOT_DETERMINED;
      }
    } else {
      if (areNotificationsEnabled(context)) {
        status = MRGSNotificationSettings.AuthorizationStatus.AUTHORIZED;
      } else {
        status = MRGSNotificationSettings.AuthorizationStatus.DENIED;
      }
    }
    return new NotificationSettingsImpl(status, shouldShowRequest);
  }

  @Override
  public MRGSPushNotification getLocalPush(int id) {
    final MRGSPushNotification notification = localNotifications.get(id);
    return notification != null ? MRGSPushNotification.create(notification.getJson()) : null;
  }

  @Override
  public MRGSList getAllLocalPushes() {
    final MRGSList allLocalPushNotifications = new MRGSList();
    for (MRGSPushNotification notif : localNotifications.values()) {
      if (notif != null) {
        allLocalPushNotifications.add(MRGSPushNotification.create(notif.getJson()));
      }
    }

    return allLocalPushNotifications;
  }

  @Override
  public MRGSPushNotificationHandler.MRGSPushNotificationDelegate getRemoteDelegate() {
    return MRGSPushNotificationHandler.getDelegate();
  }

  @Override
  public void setRemoteDelegate(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
    // A null delegate is ignored, so this method cannot clear the current delegate.
    if (delegate != null) {
      MRGSLog.d("MRGSNotification.setRemoteDelegate");
      MRGSPushNotificationHandler.setDelegate(delegate);
    }
  }

  @Override
  public MRGSPushNotificationHandler.MRGSPushNotificationDelegate getLocalDelegate() {
    return localDelegate;
  }

  @Override
  public void setLocalDelegate(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
    localDelegate.setExtendedDelegate(delegate);
  }

  @Override
  public MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate getLocalGroupDelegate() {
    return localGroupDelegate;
  }

  @Override
  public void setLocalGroupDelegate(MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate delegate) {
    localGroupDelegate.setDelegate(delegate);
  }

  @Override
  public void setOnShouldShowListener(NotificationCenterCompat delegate) {
    onShouldShowHolder.value = delegate;
  }

  @Override
  public NotificationCenterCompat getOnShouldShowListener() {
    return (NotificationCenterCompat) onShouldShowHolder.value;
  }
}
