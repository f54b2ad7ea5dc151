package games.my.mrgs.notifications;

import androidx.annotation.NonNull;

/**
 * A group of notification channels: an id and a title shown to the user.
 */
public final class MRGSNotificationChannelGroup {
    private final String id;
    private final String name;

    public MRGSNotificationChannelGroup(@NonNull String id, @NonNull String name) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        return "MRGSNotificationChannelGroup{id='" + id + "', name='" + name + "'}";
    }
}
