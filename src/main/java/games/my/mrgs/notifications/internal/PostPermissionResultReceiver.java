/*
 * ResultReceiver that takes PostPermissionActivity's result on the main thread, records that the
 * request was shown, and passes the grant outcome to the listener.
 */
package games.my.mrgs.notifications.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import crypto.CipherUtils;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.notifications.MRGSNotificationPermissionListener;

public class PostPermissionResultReceiver extends ResultReceiver {
    public final MRGSNotificationPermissionListener permissionListener;

    public PostPermissionResultReceiver(MRGSNotificationPermissionListener permissionListener) {
        // A main-looper Handler makes onReceiveResult, and so the listener, run on the main
        // thread.
        super(new Handler(Looper.getMainLooper()));
        this.permissionListener = permissionListener;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        boolean isAllowed = false;
        // Any code other than RESULT_OK counts as not allowed, and a missing key also reads as
        // false.
        if (resultCode == Activity.RESULT_OK) {
            isAllowed = resultData.getBoolean("mrgs_notifications_granted_key");
        }
        // The shown flag is set for every result, whether granted or not.
        CipherUtils.putBoolean("post_notification_request_was_show", true);
        MRGSLog.d("PostPermission result, is permission granted: " + isAllowed);
        permissionListener.onGrandNotificationsResult(isAllowed);
    }
}
