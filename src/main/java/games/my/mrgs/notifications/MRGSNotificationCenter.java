/*
 * Declares the notification API and hands out one lazily created NotificationCenterImpl2 for the
 * whole process. getInstance uses double-checked locking: it reads the volatile field without a
 * lock, then reads it again under the class lock before creating the instance. The constants give
 * the notification types passed to the enable, disable and status calls, and the ids and names of
 * the default channel and group.
 */
package games.my.mrgs.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSList;
import games.my.mrgs.notifications.internal.MRGSNotificationSettings;
import games.my.mrgs.notifications.internal.NotificationCenterImpl2;

import java.util.List;

public abstract class MRGSNotificationCenter {
   /**
    * Type values for enableNotifications, disableNotifications and isNotificationsEnabled.
    */
   public static final int NOTIFICATIONS_TYPE_ALL = 1;
   public static final int NOTIFICATIONS_TYPE_LOCAL = 2;
   public static final int NOTIFICATIONS_TYPE_REMOTE = 3;
   /**
    * Volatile, so a thread that sees it non-null outside the lock also sees the fully built
    * object.
    */
   public static volatile NotificationCenterImpl2 instance;
   public static final String DEFAULT_CHANNEL_ID = "MRGS_DEFAULT_CHANNEL";
   public static final String DEFAULT_CHANNEL_NAME = "Default";
   public static final String DEFAULT_GROUP_ID = "MRGS_DEFAULT_CHANNEL_GROUP";
   public static final String DEFAULT_GROUP_NAME = "Default";

   @NonNull
   public static MRGSNotificationCenter getInstance() {
      // Read once into a local, so the field is not read again on the fast path.
      NotificationCenterImpl2 current = MRGSNotificationCenter.instance;
      if (current == null) {
         NotificationCenterImpl2 created;
         synchronized(MRGSNotificationCenter.class) {
            // Checked again under the lock because another thread may have created it after the
            // first read.
            created = MRGSNotificationCenter.instance;
            if (created == null) {
               created = new NotificationCenterImpl2();
               MRGSNotificationCenter.instance = created;
            }
         }
         return created;
      }
      return current;
   }

   /**
    * Takes a Context, unlike isNotificationsEnabled, which takes a notification type.
    */
   public abstract boolean areNotificationsEnabled(@NonNull Context context);

   public abstract void addLocalPush(@NonNull MRGSPushNotification notification);

   /**
    * Every channel and group call needs a Context, and the ids passed to the delete and exists
    * checks are declared non-null.
    */
   public abstract void createNotificationChannel(@NonNull Context context, @NonNull MRGSNotificationChannel channel);

   public abstract void createNotificationChannelGroup(@NonNull Context context, @NonNull MRGSNotificationChannelGroup group);

   public abstract void deleteNotificationChannel(@NonNull Context context, @NonNull String channelId);

   public abstract void deleteNotificationChannelGroup(@NonNull Context context, @NonNull String groupId);

   public abstract void disableNotifications(int type);

   public abstract void enableNotifications(int type);

   /**
    * Declared non-null, like the channel and group list getters below.
    */
   @NonNull
   public abstract MRGSList getAllLocalPushes();

   @NonNull
   public abstract MRGSPushNotificationHandler.MRGSPushNotificationDelegate getLocalDelegate();

   @NonNull
   public abstract MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate getLocalGroupDelegate();

   /**
    * Declared nullable, so callers must handle a null result.
    */
   @Nullable
   public abstract MRGSPushNotification getLocalPush(int id);

   @NonNull
   public abstract List<MRGSNotificationChannelGroup> getNotificationChannelGroups(@NonNull Context context);

   @NonNull
   public abstract List<MRGSNotificationChannel> getNotificationChannels(@NonNull Context context);

   @NonNull
   public abstract MRGSNotificationPermissionListener getNotificationPermissionListener();

   /**
    * The settings getter and the should-show listener getter are both declared nullable.
    */
   @Nullable
   public abstract MRGSNotificationSettings getNotificationSettings();

   @Nullable
   public abstract NotificationCenterCompat getOnShouldShowListener();

   @Nullable
   public abstract String getPushIcon();

   @Nullable
   public abstract String getPushLargeIcon();

   /**
    * Declared non-null, though setRemoteDelegate accepts null.
    */
   @NonNull
   public abstract MRGSPushNotificationHandler.MRGSPushNotificationDelegate getRemoteDelegate();

   public abstract boolean isNotificationChannelExists(@NonNull Context context, @NonNull String channelId);

   public abstract boolean isNotificationGroupExists(@NonNull Context context, @NonNull String groupId);

   public abstract boolean isNotificationsEnabled(int type);

   public abstract void removeLocalPush(int id);

   public abstract void requestNotificationsPermissions();

   /**
    * Both local delegate setters accept null, while the matching getters are declared non-null.
    */
   public abstract void setLocalDelegate(@Nullable MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate);

   public abstract void setLocalGroupDelegate(@Nullable MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate delegate);

   public abstract void setNotificationPermissionListener(@Nullable MRGSNotificationPermissionListener listener);

   public abstract void setOnShouldShowListener(@Nullable NotificationCenterCompat listener);

   public abstract void setRemoteDelegate(@Nullable MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate);
}
