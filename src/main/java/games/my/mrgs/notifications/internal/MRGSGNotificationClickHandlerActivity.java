/*
 * Activity that handles a notification tap. On create, and again for each new intent,
 * processIntent takes a snapshot of the tapped group's stored notification ids and payloads,
 * clears that group from WorkProgressDaoImpl, and starts the app's launch activity. When the
 * activity stops, onStop reads the notification extras from the current intent. It then passes the
 * group snapshot to the local group delegate, reports remote taps with AppUtils.sendPushClick, and
 * calls the matching single-notification delegate before finishing. The two list fields carry the
 * group snapshot from processIntent to onStop, so processIntent must run first for any group
 * callback to fire.
 */
package games.my.mrgs.notifications.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.notifications.MRGSNotificationCenter;
import games.my.mrgs.notifications.MRGSPushNotificationHandler;
import games.my.mrgs.utils.MRGSJson;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.UnquoteBraces;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("Registered")
public class MRGSGNotificationClickHandlerActivity extends Activity {
    /**
     * Null until processIntent sees an intent with a positive group id, which keeps the group
     * callback in onStop from firing.
     */
    public ArrayList groupNotificationIds;
    public ArrayList groupDeveloperPayloads;

    public final void processIntent(Intent intent) {
        // setIntent makes onStop's getIntent return the latest intent delivered through
        // onNewIntent, not the one that first created the activity.
        setIntent(intent);
        MRGSLog.d("MRGSGCMActivity processIntent");
        Bundle b = intent.getExtras();

        if (b != null) {
            int groupId = b.getInt("MRGSNotificationGroupId");
            // getInt returns 0 for a missing key, so notifications without a group skip the group
            // snapshot.
            if (groupId > 0)
            {
                Hashtable notificationIdsByGroup = (Hashtable) WorkProgressDaoImpl.getInstance(getApplicationContext()).notificationIdsByGroup;
                // The group's list is copied into a new ArrayList before clearGroup runs, and a
                // group with no stored entry yields an empty list.
                groupNotificationIds = new ArrayList(notificationIdsByGroup.containsKey(groupId) ? (List) notificationIdsByGroup.get(groupId) : new ArrayList<Integer>());
                Hashtable developerPayloadsByGroup = (Hashtable) WorkProgressDaoImpl.getInstance(getApplicationContext()).developerPayloadsByGroup;
                groupDeveloperPayloads = new ArrayList(developerPayloadsByGroup.containsKey(groupId) ? (List) developerPayloadsByGroup.get(groupId) : new ArrayList<MRGSMap>());

                WorkProgressDaoImpl.getInstance(getApplicationContext()).clearGroup(groupId);
            }
        }

        // start app
        String packageName = getPackageName();
        PackageManager pm = getPackageManager();
        if (pm != null) {
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                // CLEAR_TOP with SINGLE_TOP brings an existing launch activity to the front and
                // delivers the intent to it, instead of stacking a new instance.
                launchIntent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                safedkStartActivity(this, launchIntent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MRGServiceImpl.setAppContext(this);
        MRGSLog.d("MRGSGCMActivity onCreate");
        processIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MRGSLog.d("MRGSGCMActivity onNewIntent");
        processIntent(intent);
    }

    @Override
    public final void onStop() {
        super.onStop();
        MRGSLog.d("MRGSGCMActivity onStop");

        // Reads the intent set by the last processIntent call.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String title = b.getString("MRGSNotificationTitle");
            String message = b.getString("MRGSNotificationMessage");
            int notifyId = b.getInt("MRGSNotificationId");
            int groupId = b.getInt("MRGSNotificationGroupId");
            MRGSMap developerPayload = new MRGSMap();
            final String payloadJson = b.getString("MRGSNotificationDeveloperPayload");
            // Without a payload extra, the delegate receives the empty map created just above.
            if (payloadJson != null) {
                // Braces in the stored payload are unquoted before the JSON is parsed into a map.
                final String unescaped = UnquoteBraces.unquoteBraces(payloadJson);
                developerPayload = MRGSJson.mapWithString(unescaped);
            }
            // A missing flag defaults to false, so the tap is treated as a remote push.
            boolean isLocalNotification = b.getBoolean("MRGSNotificationIsLocal", false);

            MRGSLog.vp("title = " + title);
            MRGSLog.vp("msg = " + message);
            MRGSLog.vp("notifyId = " + notifyId);

            MRGSNotificationCenter notificationCenter = MRGSNotificationCenter.getInstance();

            // The group callback needs a positive group id, a non-empty snapshot and a local group
            // delegate, and it always passes true for isLocal.
            if (groupId > 0 && groupNotificationIds != null && groupNotificationIds.size() > 0 && notificationCenter.getLocalGroupDelegate() != null)
                notificationCenter.getLocalGroupDelegate().clickOnNotificationGroup(groupId, groupNotificationIds, groupDeveloperPayloads, true);

            MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate;
            // Local taps go to the notification center's local delegate, and remote taps go to the
            // push handler's delegate.
            if (isLocalNotification) {
                delegate = notificationCenter.getLocalDelegate();
            } else {
                delegate = MRGSPushNotificationHandler.getDelegate();
            }

            // Only remote pushes are reported as clicks, and this happens whether or not a
            // delegate exists.
            if (!isLocalNotification) AppUtils.sendPushClick(notifyId);
            if (delegate != null)
                delegate.clickOnNotification(notifyId, title, message, developerPayload, isLocalNotification);

            finish();
        }
    }

    // Starts the activity through SafeDK's logged call
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
