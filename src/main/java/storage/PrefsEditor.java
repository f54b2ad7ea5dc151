/*
 * Wraps one SharedPreferences.Editor, taken from the preferences at construction, and forwards
 * each call to it. The put, remove and clear methods return this wrapper so calls chain.
 */
package storage;

import android.content.SharedPreferences;

import java.util.Set;

/** The editor of a preferences file, as the game-services SDK's callers name it. */
public final class PrefsEditor implements SharedPreferences.Editor {
    private final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences preferences) {
        // One editor per wrapper: edits made through it are saved together by commit or apply.
        this.editor = preferences.edit();
    }

    @Override public PrefsEditor putString(String key, String value) { editor.putString(key, value); return this; }
    @Override public PrefsEditor putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
    @Override public PrefsEditor putInt(String key, int value) { editor.putInt(key, value); return this; }
    @Override public PrefsEditor putLong(String key, long value) { editor.putLong(key, value); return this; }
    @Override public PrefsEditor putFloat(String key, float value) { editor.putFloat(key, value); return this; }
    @Override public PrefsEditor putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
    @Override public PrefsEditor remove(String key) { editor.remove(key); return this; }
    @Override public PrefsEditor clear() { editor.clear(); return this; }
    /**
     * commit writes synchronously and returns whether it succeeded; apply below returns at once
     * and writes in the background.
     */
    @Override public boolean commit() { return editor.commit(); }
    @Override public void apply() { editor.apply(); }
}
