package fingerprint.collect;

/**
 * The permissions that the collectors need.
 */
public enum SubscriptionEntry {
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE"),
    READ_CONTACTS("android.permission.READ_CONTACTS"),
    GET_ACCOUNTS("android.permission.GET_ACCOUNTS");

    public final String permission;

    SubscriptionEntry(String permission) {
        this.permission = permission;
    }
}
