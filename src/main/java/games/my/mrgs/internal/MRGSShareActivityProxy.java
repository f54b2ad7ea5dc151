/*
 * Checks that the launching Intent carries a "data" Bundle holding a non-null "options"
 * Parcelable, then makes one further call, and finishes once the result for request code 4342
 * arrives.
 */
package games.my.mrgs.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import games.my.mrgs.MRGSLog;

public class MRGSShareActivityProxy extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent _intent = getIntent();
        Bundle _bundle = _intent.getBundleExtra("data");
        if (_bundle == null) {
            MRGSLog.error("MRGSShareActivityProxy data cannot be null.");
            // finish() only schedules closing, so the return keeps onCreate from going on with
            // missing input.
            finish();
            return;
        }

        if (_bundle.getParcelable("options") == null) {
            MRGSLog.error("MRGSShareActivityProxy share options cannot be null.");
            finish();
            return;
        }

        com.mbridge.msdk.thrid.okhttp.e0_2.c();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4342) {
            MRGSLog.d("MRGSShareActivityProxy, share result: " + resultCode);

            // Skips a second finish() if the activity is already closing.
            if (!this.isFinishing()) {
                finish();
            }
        }
    }
}
