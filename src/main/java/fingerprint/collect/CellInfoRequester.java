/*
 * Requests a fresh cell scan from a TelephonyManager on API 29+ and then returns whatever cell
 * list is currently cached, replacing a null result with an empty list.
 */
package fingerprint.collect;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.compose.foundation.lazy.layout.d0_2;

import java.util.ArrayList;
import java.util.List;

public final class CellInfoRequester extends d0_2 {
   /**
    * Runs the update request's callbacks; it is created once for each requester.
    */
   public final DirectExecutor updateCallback;

   public CellInfoRequester(Context context, int subscriptionId) {
      super(context, subscriptionId, 3);
      this.updateCallback = new DirectExecutor(0);
   }

   @Override
   public final List b(TelephonyManager manager) {
      CellInfoSink sink = new CellInfoSink();
      // The update request is asynchronous and not awaited, so the list returned below is the one
      // already cached; the request only refreshes the data for later reads.
      manager.requestCellInfoUpdate(this.updateCallback, sink);
      List<CellInfo> cellInfos;
      cellInfos = manager.getAllCellInfo();
      // A null result becomes an empty list so callers can iterate without a check.
      if (cellInfos == null) {
         cellInfos = new ArrayList<>();
      }

      return cellInfos;
   }
}
