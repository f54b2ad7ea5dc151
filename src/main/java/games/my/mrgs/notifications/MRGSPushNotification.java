/*
 * Holds the fields of one push or local notification, including custom layout data, and converts
 * them to and from a JSON string. Plain getters and setters fill the fields. The setCustomView*
 * helpers turn Android resource names into integer ids through a Context before storing them in
 * the three custom maps. getJson writes every field under the KEY_* names, and create(String)
 * reads them back under the same names, rebuilding the Date from the stored timestamp. The other
 * two create overloads build a notification directly, with a default sound and icons taken from
 * MRGSNotificationCenter.
 */
package games.my.mrgs.notifications;

import android.content.Context;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.utils.MRGSJson;

import java.util.Date;

import util.StringUtils;

public final class MRGSPushNotification {
    /**
     * Visibility levels for mVisibility. A new instance starts at VISIBILITY_PRIVATE, and
     * create(String) keeps that default unless the JSON has a visibility entry.
     */
    public static final int VISIBILITY_SECRET = -1;
    public static final int VISIBILITY_PRIVATE = 0;
    public static final int VISIBILITY_PUBLIC = 1;
    public static final int VISIBILITY_NO_OVERRIDE = -1000;
    /**
     * These keys are shared by getJson and create(String). Renaming one means strings written
     * under the old name are no longer read back under it.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DEVELOPER_PAYLOAD = "developer_payload";
    public static final String KEY_SOUND = "sound";
    public static final String KEY_ID = "id";
    public static final String KEY_UNIX_TIME_STAMP = "unixTimeStamp";
    public static final String KEY_ICON = "icon";
    public static final String KEY_LARGE_ICON = "largeIcon";

    public static final String KEY_BADGE_NUMBER = "badgeNumber";
    public static final String KEY_VISIBILITY = "visibility";
    public static final String KEY_CHANNEL_ID = "channel_id";
    public static final String KEY_CHANNEL_NAME = "channel_name";
    public static final String KEY_CHANNEL_GROUP_ID = "channel_group_id";
    public static final String KEY_CHANNEL_GROUP_NAME = "channel_group_name";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_GROUP_MESSAGE = "groupMessage";
    public static final String KEY_GROUP_TITLE = "groupTitle";
    public static final String KEY_CUSTOM_VIEW = "custom_view";
    public static final String KEY_CUSTOM_GROUP_COUNTER = "custom_group_counter";
    public static final String KEY_CUSTOM_TEXT = "custom_text";
    public static final String KEY_CUSTOM_IMAGE = "custom_image";
    public static final String KEY_CUSTOM_TEXT_STRINGS = "custom_text_strings";

    private String mMessage = null;
    private String mSound = null;
    private int mId = 0;
    /**
     * getJson does not write mDate. create(String) rebuilds it from mUnixTimeStamp, which
     * java.util.Date reads as milliseconds since the epoch.
     */
    private Date mDate = null;
    /**
     * This is in milliseconds, not seconds. create(message, id, Date) fills it from
     * Date.getTime(), so a value of 1000 means one second after the epoch.
     */
    private long mUnixTimeStamp = 0;

    private int mBadgeNumber = 0;
    private int mVisibility = VISIBILITY_PRIVATE;
    private String mIcon = null;
    private String mLargeIcon = null;
    private int mGroupId = 0;
    private String mGroupMessage = null;
    private String mGroupTitle = null;
    private String mTitle = null;
    private MRGSMap mDeveloperPayload = null;
    private String mChannelId = null;
    private String mChannelName = null;
    private String mChannelGroupId = null;
    private String mChannelGroupName = null;

    //Custom Notification params
    private int mCustomViewId = 0;
    /**
     * View id set by setCustomGroupCounterName or create(String). It stays 0 until one of them
     * sets it.
     */
    private int mCustomGroupCounterId = 0;

    /**
     * Each custom map is keyed by a view id. mCustomText maps to string resource ids, mCustomImage
     * to drawable or mipmap ids, and mCustomTextStrings to literal text. They start empty rather
     * than null, so getJson always writes a map, and create(String) replaces each one whole when
     * the JSON has its key.
     */
    private MRGSMap mCustomText = new MRGSMap();
    private MRGSMap mCustomTextStrings = new MRGSMap();
    private MRGSMap mCustomImage = new MRGSMap();

    public String getMessage() {
        return mMessage;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getSound() {
        return mSound;
    }

    public void setSound(String sound) {
        mSound = sound;
    }

    public long getUnixTimeStamp() {
        return mUnixTimeStamp;
    }

    public void setUnixTimeStamp(long timestamp) {
        mUnixTimeStamp = timestamp;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    public void setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
    }

    public int getVisibility() {
        return mVisibility;
    }

    public void setVisibility(int mVisibility) {
        this.mVisibility = mVisibility;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public String getLargeIcon() {
        return mLargeIcon;
    }

    public void setLargeIcon(String mLargeIcon) {
        this.mLargeIcon = mLargeIcon;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(int mGroupId) {
        this.mGroupId = mGroupId;
    }

    public String getGroupMessage() {
        return mGroupMessage;
    }

    public void setGroupMessage(String mGroupMessage) {
        this.mGroupMessage = mGroupMessage;
    }

    public String getGroupTitle() {
        return mGroupTitle;
    }

    public void setGroupTitle(String mGroupTitle) {
        this.mGroupTitle = mGroupTitle;
    }

    public MRGSMap getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public void setDeveloperPayload(MRGSMap mDeveloperPayload) {
        this.mDeveloperPayload = mDeveloperPayload;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String mChannelName) {
        this.mChannelName = mChannelName;
    }

    public void setChannelGroupName(String mChannelGroupName) {
        this.mChannelGroupName = mChannelGroupName;
    }

    public String getChannelGroupName() {
        return mChannelGroupName;
    }

    public void setChannelGroupId(String mChannelGroupId) {
        this.mChannelGroupId = mChannelGroupId;
    }

    public String getChannelGroupId() {
        return mChannelGroupId;
    }

    //Custom Notification methods

    public MRGSMap getCustomText() {
        // Returns the field itself, not a copy, so entries a caller puts into it are written out
        // by getJson.
        return mCustomText;
    }

    public void setCustomText(int mCustomText, int textId) {
        // The first argument is the map key (a view id) and textId is its value. A repeated view
        // id replaces the earlier entry.
        this.mCustomText.put(mCustomText, textId);
    }

    public MRGSMap getCustomImage() {
        return mCustomImage;
    }

    public void setCustomImage(int mCustomImage, int imageId) {
        // Works like setCustomText but for mCustomImage: the first argument is the view-id key and
        // imageId is its value.
        this.mCustomImage.put(mCustomImage, imageId);
    }

    public MRGSMap getCustomTextStrings() {
        return mCustomTextStrings;
    }

    public int getCustomGroupCounterId() {
        return mCustomGroupCounterId;
    }

    public void setCustomGroupCounterId(int mCustomGroupCounterId) {
        this.mCustomGroupCounterId = mCustomGroupCounterId;
    }

    public int getCustomViewId() {
        return mCustomViewId;
    }

    public void setCustomViewResId(int mCustomViewId) {
        // getCustomViewId returns this field, and setCustomViewByName and create(String) also set
        // it through here.
        this.mCustomViewId = mCustomViewId;
    }

    public void setCustomGroupCounterName(String name, Context context) {
        // Returns without change when context is null or StringUtils.isNotEmpty rejects the name,
        // so any earlier counter id stays in place.
        if (context == null || !StringUtils.isNotEmpty(name)) return;

        // The name is resolved to a view id by the ResourceIds helper using the given Context.
        int id = ru.evtatia.sdk.two_fa.net.ResourceIds.getViewId(context, name);
        setCustomGroupCounterId(id);
    }

    public void setCustomViewText(String viewName, String value, Context context) {
        // Both names must pass the emptiness check, otherwise nothing is stored.
        if (context == null || !StringUtils.isNotEmpty(viewName) || !StringUtils.isNotEmpty(value)) return;

        int id = ru.evtatia.sdk.two_fa.net.ResourceIds.getViewId(context, viewName);
        // Stores the id of the string resource named by value, not the text itself. getIdentifier
        // returns 0 when no string of that name exists in this package, and that 0 is stored as
        // is.
        int idValue = context.getResources().getIdentifier(value, "string", context.getPackageName());
        mCustomText.put(id, idValue);
    }

    public void setCustomViewImage(String viewName, String value, Context context) {
        if (context == null || !StringUtils.isNotEmpty(viewName) || !StringUtils.isNotEmpty(value)) return;

        int id = ru.evtatia.sdk.two_fa.net.ResourceIds.getViewId(context, viewName);
        // Looks among drawables first and falls back to mipmaps when the drawable lookup returns
        // 0. For example, an icon that exists only as a mipmap resolves on the second call. If
        // neither lookup matches, 0 is stored for the view.
        int idDrawable = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
        if (idDrawable == 0) {
            idDrawable = context.getResources().getIdentifier(value, "mipmap", context.getPackageName());
        }

        mCustomImage.put(id, idDrawable);
    }

    public void setCustomViewTextString(String viewName, String value, Context context) {
        // Unlike setCustomViewText, value is not checked, so a null or empty string is stored as
        // the literal text for the view.
        if (context == null || !StringUtils.isNotEmpty(viewName)) return;

        int id = ru.evtatia.sdk.two_fa.net.ResourceIds.getViewId(context, viewName);
        mCustomTextStrings.put(id, value);
    }

    public void setCustomTextString(int viewId, String value) {
        // Does the same as setCustomViewTextString when the view id is already known, so no
        // Context or name lookup is needed.
        mCustomTextStrings.put(viewId, value);
    }

    public void setCustomViewByName(String layoutName, Context context) {
        if (context == null || !StringUtils.isNotEmpty(layoutName)) return;

        int id = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        // Unlike the other name helpers, a layout name that does not resolve (id 0) leaves the
        // previous custom view id untouched.
        if (id != 0) {
            setCustomViewResId(id);
        }
    }

    public String getJson() {
        // Builds a fresh MRGSMap of every field, nulls included, and serializes it through
        // MRGSJson. The three custom maps and the developer payload are nested as maps.
        final MRGSMap data = new MRGSMap();

        data.addObject(KEY_MESSAGE, mMessage);
        data.addObject(KEY_SOUND, mSound);
        data.addObject(KEY_ID, mId);
        data.addObject(KEY_UNIX_TIME_STAMP, mUnixTimeStamp);
        data.addObject(KEY_BADGE_NUMBER, mBadgeNumber);
        data.addObject(KEY_VISIBILITY, mVisibility);
        data.addObject(KEY_ICON, mIcon);
        data.addObject(KEY_LARGE_ICON, mLargeIcon);
        data.addObject(KEY_GROUP_ID, mGroupId);
        data.addObject(KEY_GROUP_MESSAGE, mGroupMessage);
        data.addObject(KEY_GROUP_TITLE, mGroupTitle);
        data.addObject(KEY_TITLE, mTitle);

        //Custom Notification
        data.addObject(KEY_CUSTOM_VIEW, mCustomViewId);
        data.addObject(KEY_CUSTOM_GROUP_COUNTER, mCustomGroupCounterId);
        data.addObject(KEY_CUSTOM_TEXT, mCustomText);
        data.addObject(KEY_CUSTOM_IMAGE, mCustomImage);
        data.addObject(KEY_CUSTOM_TEXT_STRINGS, mCustomTextStrings);

        data.addObject(KEY_DEVELOPER_PAYLOAD, mDeveloperPayload);
        data.addObject(KEY_CHANNEL_ID, mChannelId);
        data.addObject(KEY_CHANNEL_NAME, mChannelName);
        data.addObject(KEY_CHANNEL_GROUP_ID, mChannelGroupId);
        data.addObject(KEY_CHANNEL_GROUP_NAME, mChannelGroupName);

        return MRGSJson.stringWithMap(data);
    }

    public static MRGSPushNotification create(String json) {
        // Parses json through MRGSJson and copies the recognised entries into a new instance.
        // Unknown keys are ignored.
        final MRGSMap data = MRGSJson.mapWithString(json);
        final MRGSPushNotification pushData = new MRGSPushNotification();

        // Title is optional and stays null when absent.
        if (data.containsKey(KEY_TITLE)) {
            pushData.setTitle(data.valueForKey(KEY_TITLE).toString());
        }

        // message, id, sound, unixTimeStamp, badgeNumber and icon are read without a containsKey
        // check, so the JSON is expected to hold all six. Numbers go through toString and then
        // parseInt or parseLong, so numeric and numeric-string values both parse, while a
        // non-numeric one throws NumberFormatException.
        pushData.setMessage(data.valueForKey(KEY_MESSAGE).toString());
        pushData.setId(Integer.parseInt(data.valueForKey(KEY_ID).toString()));
        pushData.setSound(data.valueForKey(KEY_SOUND).toString());
        pushData.setUnixTimeStamp(Long.parseLong(data.valueForKey(KEY_UNIX_TIME_STAMP).toString()));
        // The Date is rebuilt from the timestamp just read; for example, 1000 gives one second
        // after the epoch.
        pushData.setDate(new Date(pushData.getUnixTimeStamp()));
        pushData.setBadgeNumber(Integer.parseInt(data.valueForKey(KEY_BADGE_NUMBER).toString()));
        pushData.setIcon(data.valueForKey(KEY_ICON).toString());

        if (data.containsKey(KEY_VISIBILITY)) {
            // The cast from Object to int unboxes through Integer, so it only succeeds when the
            // parsed value is an Integer. The same holds for groupId, custom_view and
            // custom_group_counter below.
            pushData.setVisibility((int) data.valueForKey(KEY_VISIBILITY));
        }

        // Optional keys that are absent fall back explicitly to null or 0, the same as the field
        // defaults of a new instance.
        if (data.containsKey(KEY_LARGE_ICON)) {
            pushData.setLargeIcon(data.valueForKey(KEY_LARGE_ICON).toString());
        } else {
            pushData.setLargeIcon(null);
        }

        if (data.containsKey(KEY_GROUP_ID)) {
            pushData.setGroupId((int) data.valueForKey(KEY_GROUP_ID));
        } else {
            pushData.setGroupId(0);
        }

        if (data.containsKey(KEY_GROUP_MESSAGE)) {
            pushData.setGroupMessage(data.valueForKey(KEY_GROUP_MESSAGE).toString());
        } else {
            pushData.setGroupMessage(null);
        }

        if (data.containsKey(KEY_GROUP_TITLE)) {
            pushData.setGroupTitle(data.valueForKey(KEY_GROUP_TITLE).toString());
        } else {
            pushData.setGroupTitle(null);
        }

        if (data.containsKey(KEY_CUSTOM_VIEW)) {
            pushData.setCustomViewResId((int) data.valueForKey(KEY_CUSTOM_VIEW));
        } else {
            pushData.setCustomViewResId(0);
        }

        if (data.containsKey(KEY_CUSTOM_TEXT)) {
            // The parsed nested map replaces the empty default map instead of being merged into
            // it.
            pushData.mCustomText = (MRGSMap) data.valueForKey(KEY_CUSTOM_TEXT);
        }

        if (data.containsKey(KEY_CUSTOM_IMAGE)) {
            pushData.mCustomImage = (MRGSMap) data.valueForKey(KEY_CUSTOM_IMAGE);
        }

        if (data.containsKey(KEY_CUSTOM_TEXT_STRINGS)) {
            pushData.mCustomTextStrings = (MRGSMap) data.valueForKey(KEY_CUSTOM_TEXT_STRINGS);
        }

        if (data.containsKey(KEY_DEVELOPER_PAYLOAD)) {
            pushData.setDeveloperPayload((MRGSMap) data.valueForKey(KEY_DEVELOPER_PAYLOAD));
        }

        if (data.containsKey(KEY_CHANNEL_ID)) {
            // Channel values are cast straight to String, so a non-string value throws
            // ClassCastException. An absent key leaves the field null.
            pushData.setChannelId((String) data.valueForKey(KEY_CHANNEL_ID));
        }

        if (data.containsKey(KEY_CHANNEL_NAME)) {
            pushData.setChannelName((String) data.valueForKey(KEY_CHANNEL_NAME));
        }

        if (data.containsKey(KEY_CHANNEL_GROUP_ID)) {
            pushData.setChannelGroupId((String) data.valueForKey(KEY_CHANNEL_GROUP_ID));
        }

        if (data.containsKey(KEY_CHANNEL_GROUP_NAME)) {
            pushData.setChannelGroupName((String) data.valueForKey(KEY_CHANNEL_GROUP_NAME));
        }

        if (data.containsKey(KEY_CUSTOM_GROUP_COUNTER)) {
            pushData.setCustomGroupCounterId((int) data.valueForKey(KEY_CUSTOM_GROUP_COUNTER));
        }

        return pushData;
    }

    public static MRGSPushNotification create(String message, int id, long unixTimeStamp) {
        // Treats unixTimeStamp as milliseconds. Wrapping it in a Date and reading getTime back
        // gives the same number, so 1000 stays 1000.
        return MRGSPushNotification.create(message, id, new Date(unixTimeStamp));
    }

    public static MRGSPushNotification create(String message, int id, Date date) {
        // Builds the notification without JSON. Sound is fixed to "default" and badge to 0, and
        // both icons come from the MRGSNotificationCenter singleton at call time. Title stays
        // null, and date must be non-null because getTime is called on it.
        final MRGSPushNotification data = new MRGSPushNotification();

        data.mMessage = message;
        data.mId = id;
        data.mDate = date;
        data.mSound = "default";
        data.mBadgeNumber = 0;
        data.mUnixTimeStamp = date.getTime();
        data.mIcon = MRGSNotificationCenter.getInstance().getPushIcon();
        data.mLargeIcon = MRGSNotificationCenter.getInstance().getPushLargeIcon();

        return data;
    }
}
