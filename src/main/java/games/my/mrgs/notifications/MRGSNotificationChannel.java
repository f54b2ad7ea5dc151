/*
 * Holds the settings of one notification channel. The id, name and importance are fixed when the
 * object is made, while the description, group, lights, vibration and sound can be set afterwards
 * through paired getters and setters. No call order is needed, and nothing is checked or converted
 * on the way in or out.
 */
package games.my.mrgs.notifications;

import android.app.NotificationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A notification channel as the game describes it: id, title, importance, description, group,
 * lights, vibration and the name of a sound in res/raw.
 */
public final class MRGSNotificationChannel {
    private final String id;
    private final String name;
    private final int importance;
    /**
     * Until their setters run, the optional fields stay null (description, group, sound) or false
     * (lights, vibration).
     */
    private String description;
    private String group;
    private boolean lights;
    private boolean vibration;
    private String sound;

    public MRGSNotificationChannel(@NonNull String id, @NonNull String name) {
        // Delegates with NotificationManager.IMPORTANCE_DEFAULT, so a channel made from just an id
        // and a name gets the platform's default importance.
        this(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public MRGSNotificationChannel(@NonNull String id, @NonNull String name, int importance) {
        this.id = id;
        this.name = name;
        // The importance is stored exactly as passed, with no range check against the
        // NotificationManager constants.
        this.importance = importance;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getImportance() {
        return importance;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public String getGroup() {
        return group;
    }

    public void setGroup(@Nullable String group) {
        this.group = group;
    }

    public boolean shouldShowLights() {
        return lights;
    }

    public void enableLights(boolean lights) {
        this.lights = lights;
    }

    public boolean shouldVibrate() {
        return vibration;
    }

    public void enableVibration(boolean vibration) {
        this.vibration = vibration;
    }

    @Nullable
    public String getSound() {
        return sound;
    }

    public void setSound(@Nullable String sound) {
        this.sound = sound;
    }

    @NonNull
    @Override
    public String toString() {
        // Only id, name, importance, group and sound appear here; description, lights and
        // vibration are left out of the text.
        return "MRGSNotificationChannel{id='" + id + "', name='" + name + "', importance=" + importance
                + ", group='" + group + "', sound='" + sound + "'}";
    }
}
