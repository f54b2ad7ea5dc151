/*
 * A cell info callback whose onCellInfo ignores the list it is given.
 */
package fingerprint.collect;

import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoSink extends TelephonyManager.CellInfoCallback {
    public final void onCellInfo(List list) {
    }
}
