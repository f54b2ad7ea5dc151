/*
 * The permissions that collectors need, each constant carrying its Android permission name, which
 * PermissionDeniedException uses as its message.
 */
package fingerprint.collect;

/**
 * The permissions that the collectors need.
 */
public enum SubscriptionEntry {
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE"),
    READ_CONTACTS("android.permission.READ_CONTACTS"),
    GET_ACCOUNTS("android.permission.GET_ACCOUNTS"),
    DETECT_SCREEN_CAPTURE("android.permission.DETECT_SCREEN_CAPTURE"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE");

    public final String permission;

    SubscriptionEntry(String permission) {
        this.permission = permission;
    }
}
