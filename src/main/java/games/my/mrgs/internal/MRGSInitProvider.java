/*
 * Uses Android's provider start-up, which runs before Application.onCreate, to pass the context to
 * MRGServiceImpl and to register an ActivityLifecycleListener around the shared
 * ActivityLifecycleTracker, marking each stage on the diagnostics listener; the provider itself
 * serves no data.
 */
package games.my.mrgs.internal;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.diagnostics.SelfDiagnosticsCore;
import games.my.mrgs.internal.lifecycle.ActivityLifecycleListener;
import games.my.mrgs.internal.lifecycle.ActivityLifecycleTracker;
import watchdog.DiagnosticsTimer;

public class MRGSInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        DiagnosticsTimer listener = SelfDiagnosticsCore.listener;
        // The three diagnostics flags are set in sequence, each only after the step before it
        // succeeded, so together they show how far start-up got.
        listener.providerCreated = true;
        Context moduleContext = getContext();
        // The context is stored before the type check, so MRGServiceImpl receives it even when it
        // is not an Application.
        MRGServiceImpl.setAppContext(moduleContext);
        if (moduleContext instanceof Application) {
            listener.applicationFound = true;
            Log.d("MRGSInitProvider", "Starting lifecycle watcher");
            ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
            Application application = (Application) moduleContext;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(tracker));
            listener.lifecycleWatcherStarted = true;
        } else {
            // Reached for a null context or any non-Application one; lifecycleWatcherStarted then
            // stays unset.
            Log.d("MRGSInitProvider", "Starting lifecycle watcher was failed, cause applicationContest is null");
        }

        return false;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every data call does nothing: queries, types and inserts yield null, and deletes and
        // updates report zero rows.
        return null;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
