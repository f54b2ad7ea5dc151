package storage;

import android.content.Context;
import android.content.SharedPreferences;

import games.my.mrgs.MRGService;

/**
 * A named preferences file of the game-services SDK, opened on the SDK's application context.
 * Callers read it through preferences, prefs or sharedPreferences (the same object) and write it
 * through edit().
 */
public final class SharedPrefs {
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    public SharedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
        this.prefs = preferences;
        this.sharedPreferences = preferences;
    }

    public static SharedPrefs open(String name) {
        return new SharedPrefs(MRGService.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static SharedPrefs getInstance(String name) {
        return open(name);
    }

    public SharedPreferences.Editor edit() {
        return new PrefsEditor(preferences);
    }
}
