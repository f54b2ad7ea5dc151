/*
 * ContentObserver serving one of two owners, chosen by which constructor ran: kind 0 for a
 * suggestions adapter, kind 1 for an orientation lock listener. For kind 0, a change requeries the
 * adapter's cursor. For kind 1, it re-reads the accelerometer_rotation system setting and passes
 * the value to the listener.
 */
package ui.observe;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.widget.SuggestionsAdapter;

import com.unity3d.player.OrientationLockListener;

public final class SettingsObserver extends ContentObserver {

    public final int kind;

    public final Object owner;

    public SettingsObserver(final SuggestionsAdapter adapter) {
        // The Handler is created on the calling thread, so that thread must have a Looper.
        super(new Handler());
        this.kind = 0;
        this.owner = adapter;
    }

    public SettingsObserver(final Handler handler, final OrientationLockListener listener) {
        super(handler);
        this.kind = 1;
        this.owner = listener;
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Kind 0 asks to receive its own notifications; kind 1 keeps the superclass default.
        switch (this.kind) {
            case 1: {
                return super.deliverSelfNotifications();
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final void onChange(final boolean selfChange) {
        switch (this.kind) {
            case 1: {
                final OrientationLockListener listener = (OrientationLockListener) this.owner;
                if (listener != null) {
                    // The last argument, 0, is the value used when the setting is missing.
                    listener.nativeUpdateOrientationLockState(Settings.System.getInt(listener.b.getContentResolver(), "accelerometer_rotation", 0));
                    break;
                }
                break;
            }
            default: {
                final CursorListAdapter adapter = (SuggestionsAdapter) this.owner;
                // Requeries only when auto-requery is on and the cursor is open; dataValid records
                // the result of requery.
                if (adapter.autoRequery && adapter.cursor != null && !adapter.cursor.isClosed()) {
                    adapter.dataValid = adapter.cursor.requery();
                }
                break;
            }
        }
    }
}
