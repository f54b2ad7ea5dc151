/*
 * Receives a broadcast carrying a notification group id and removes that group's stored data from
 * WorkProgressDaoImpl, first setting the SDK app context if none is set.
 */
package games.my.mrgs.notifications.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGServiceImpl;

public class MRGSDeleteNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The receiver's context is used as the app context only when none is set yet, so an
        // existing one is kept.
        if (MRGService.getAppContext() == null) {
            MRGServiceImpl.setAppContext(context);
        }
        int groupId = intent.getIntExtra("group_id", -1);
        // A missing extra yields -1 and is ignored, while group 0 and above are cleared.
        if (groupId >= 0) {
            WorkProgressDaoImpl.getInstance(context).clearGroup(groupId);
        }
    }
}
