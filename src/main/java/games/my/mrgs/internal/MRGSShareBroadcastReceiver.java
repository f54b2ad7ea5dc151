/*
 * Receives a broadcast and only logs that shareResultListener is null, without reading the Intent
 * or its extras.
 */
package games.my.mrgs.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import games.my.mrgs.MRGSLog;

public class MRGSShareBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MRGSLog.d("MRGSShareBroadcastReceiver, shareResultListener is null.");
    }
}
