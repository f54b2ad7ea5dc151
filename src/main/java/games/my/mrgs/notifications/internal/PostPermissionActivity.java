/*
 * Activity that asks for the POST_NOTIFICATIONS permission and returns the outcome through a
 * ResultReceiver. The receiver comes from the intent extras, or from saved state when the activity
 * is recreated. If there is no data or no receiver, it resets the stored flag that records a
 * request made on start, and then finishes without asking. The permission callback sends a
 * RESULT_OK bundle holding the grant outcome and finishes the activity.
 */
package games.my.mrgs.notifications.internal;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ResultReceiver;

import crypto.CipherUtils;
import games.my.mrgs.MRGSLog;
import compat.PermissionCompat;

public class PostPermissionActivity extends Activity {
    public static final int DEFAULT_RESULT_CODE = 0;
    public ResultReceiver resultReceiver;
    public boolean permissionRequested = false;
    public boolean hasPermissionResult = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used first, so a recreated activity gets the receiver written in
        // onSaveInstanceState. The permission request is then made again.
        Bundle dataBundle = savedInstanceState;
        if (dataBundle == null) {
            dataBundle = getIntent().getExtras();
        }
        if (dataBundle != null) {
            resultReceiver = dataBundle.getParcelable("post_notifications_result_receiver");
            if (resultReceiver == null) {
                MRGSLog.d("Post permission activity can,t send results, result receiver is null");
                // No request will be made, so the requested-on-start flag is reset before
                // finishing.
                removePostPermissionWasRequested();
                finish();
                return;
            }
            doRequestPermissions();
        } else {
            MRGSLog.d("Post permission activity can,t send results, data is null");
            removePostPermissionWasRequested();
            finish();
        }
    }

    private void removePostPermissionWasRequested() {
        // The flag is written only when it is currently true.
        if (CipherUtils.getBoolean("games.my.mrgs.notifications.post_permission_was_requested_on_start", false)) {
            CipherUtils.putBoolean("games.my.mrgs.notifications.post_permission_was_requested_on_start", false);
        }
    }

    private void doRequestPermissions() {
        // Used only for the log line in onStop.
        permissionRequested = true;
        PermissionCompat.requestPermissions(
                this,
                new String[]{ Manifest.permission.POST_NOTIFICATIONS },
                1005);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1005) {
            Bundle resultBundle = new Bundle();
            // An empty grantResults array, as with a cancelled request, counts as denied.
            boolean isGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            resultBundle.putBoolean("mrgs_notifications_granted_key", isGranted);
            if (resultReceiver != null) {
                // The result code is always RESULT_OK, and the grant outcome travels in the bundle
                // under the key the receiver reads.
                resultReceiver.send(Activity.RESULT_OK, resultBundle);
            }
            hasPermissionResult = true;
        }
        // Finishes on any request code, whether or not a result was sent.
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saving the receiver lets onCreate find it after recreation.
        outState.putParcelable("post_notifications_result_receiver", resultReceiver);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        super.onStop();
        MRGSLog.d("PostPermission was requested: " + permissionRequested + ", has result: " + hasPermissionResult);
    }
}
